/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): voice-message player. No voice message
 * can arrive without IM login, so nothing is ever playing. */
package com.tencent.qcloud.uikit.common.component.audio;

public class UIKitAudioArmMachine {
    private static final UIKitAudioArmMachine INSTANCE = new UIKitAudioArmMachine();
    private boolean playing;

    public static UIKitAudioArmMachine getInstance() {
        return INSTANCE;
    }

    public boolean isPlayingRecord() {
        return playing;
    }

    public void stopPlayRecord() {
        playing = false;
    }
}
