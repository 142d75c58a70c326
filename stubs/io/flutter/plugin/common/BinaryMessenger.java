// Stand-in for the Flutter embedding's BinaryMessenger (the Flutter engine is not served): it keeps
// one method-call handler per channel name and hands a call sent on that channel to it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result result);
}
