// Stand-in for the Flutter engine's DartExecutor: no Dart code runs; it owns the messenger that
// routes channel calls to the handlers the activity registers.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    private final BinaryMessenger binaryMessenger = new BinaryMessenger() {
        @Override
        public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
            if (handler == null) handlers.remove(channel);
            else handlers.put(channel, handler);
        }

        @Override
        public void send(String channel, MethodCall call, MethodChannel.Result result) {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler == null) result.notImplemented();
            else handler.onMethodCall(call, result);
        }
    };

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
