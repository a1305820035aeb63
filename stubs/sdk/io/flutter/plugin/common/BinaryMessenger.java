/* Stand-in for the Flutter embedding (io.flutter.plugin.common): channel transport to and from
 * Dart. Calls travel as MethodCall objects, not encoded bytes. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** A call arriving on the channel from Dart, answered through reply. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
