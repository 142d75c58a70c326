/*
 * Continuation that stores the resumed value, sets the sign bit of label and re-enters
 * ImageLoader.loadWithResult with a null first argument and itself.
 */
package image.load;

import coroutine.Continuation2;
import coroutine.impl.SuspendContinuation;

public final class FetchContinuation extends SuspendContinuation {
    public Object result;
    public final ImageLoader owner;
    public int label;

    public FetchContinuation(ImageLoader imageLoader, Continuation2 continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWithResult(null, this);
    }
}
