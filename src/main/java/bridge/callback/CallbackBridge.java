/*
 * Declares operations keyed by a string id: cancel, clearTopic, three send variants that each take
 * a DismissCallback and a ShowLoaderCallback, and subscribe with a flag and two Boolean-taking
 * callbacks.
 */
package bridge.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CallbackBridge {
    void cancel(String id);

    void clearTopic(String id);

    void sendCommand(String id, DismissCallback logRecord, ShowLoaderCallback interaction);

    void sendRequest(String id, DismissCallback logRecord, ShowLoaderCallback interaction);

    void sendStream(String id, DismissCallback logRecord, ShowLoaderCallback interaction);

    void subscribe(String id, boolean flag, Function1<? super Boolean, Unit> recordHandler, Function1<? super Boolean, Unit> interactionHandler);
}
