/*
 * Forwards soft-keyboard show and hide events, with their height, to Dart over the
 * "tg.keyBoard.listener" channel. On attach, the plugin first creates the channel and then
 * registers the keyboard listener on the activity given to the constructor. On detach, it clears
 * the channel handler and the field.
 */
package com.garlanix.tg.teacher.flutter.plugin;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class KeyBoardListenerPlugin implements FlutterPlugin {
    private Activity mActivity;
    private final String keyBoardName = "tg.keyBoard.listener";
    private MethodChannel channel;

    public KeyBoardListenerPlugin(Activity activity) {
        mActivity = activity;
    }

    private void setListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                // The channel is null after detach, and the keyboard listener is not removed
                // there, so later events are dropped.
                if (channel != null) {
                    channel.invokeMethod("keyBoardHide", height);
                }
            }

            @Override
            public void keyBoardShow(int height) {
                if (channel != null) {
                    channel.invokeMethod("keyBoardShow", height);
                }
            }
        });
    }

    private void setupMethodChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, keyBoardName);
        channel.setMethodCallHandler((call, result) -> {
            // Dart can only call "install", which succeeds with null. Every other method name gets
            // notImplemented.
            if (!"install".equals(call.method)) {
                result.notImplemented();
            } else {
                result.success(null);
            }
        });
    }

    private void tearDownChannel() {
        channel.setMethodCallHandler(null);
        channel = null;
    }


    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The channel is created before setListener runs, so the first keyboard event already has
        // a channel to send on.
        setupMethodChannel(binding.getBinaryMessenger());
        setListener();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        tearDownChannel();
    }
}
