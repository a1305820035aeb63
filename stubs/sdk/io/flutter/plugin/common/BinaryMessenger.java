/* Stand-in for the Flutter embedding (io.flutter.plugin.common): channel transport to Dart. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
