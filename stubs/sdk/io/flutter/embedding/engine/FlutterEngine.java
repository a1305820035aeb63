/* Stand-in for the Flutter embedding (io.flutter.embedding.engine): the engine behind a Flutter
 * screen. With no Dart side in this build, its messenger hands a call arriving on a channel to the
 * handler registered there (or answers notImplemented), and added plugins are attached to it. */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngine {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final BinaryMessenger dartExecutor = new BinaryMessenger() {
        @Override
        public void send(String channel, MethodCall call, MethodChannel.Result reply) {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler != null) {
                handler.onMethodCall(call, reply);
            } else {
                reply.notImplemented();
            }
        }

        @Override
        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            handlers.put(channel, handler);
        }
    };
    private final PluginRegistry plugins = plugin -> plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(dartExecutor));

    public FlutterEngine(Context context) {
    }

    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
