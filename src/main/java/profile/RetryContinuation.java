/*
 * Continuation for a suspending ResultCollector.handleResult call, holding fields that
 * handleResult can keep across a suspension along with its state label.
 */
package profile;

import com.gardelia.korek.apis.models.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public ResultCollector savedCollector;
    public Result.Success success;
    public Object result;
    public int label;
    public final ResultCollector collector;

    public RetryContinuation(ResultCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The incoming value is stored in result first, and handleResult is then re-entered with
        // this continuation and null as its first argument.
        return this.collector.handleResult(null, this);
    }
}
