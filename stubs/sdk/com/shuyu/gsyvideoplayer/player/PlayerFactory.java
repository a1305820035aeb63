/* Stand-in for GSYVideoPlayer's PlayerFactory, not served: which player kernel new videos use (only the system one exists here). */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends SystemPlayerManager> sPlayManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<? extends SystemPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static SystemPlayerManager getPlayManager() {
        try {
            return sPlayManager.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return new SystemPlayerManager();
        }
    }
}
