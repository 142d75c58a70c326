/*
 * Continuation that stores the resumed value, sets the sign bit of label and re-enters
 * ImageLoader.load with itself. The fetcher, request and state fields are extra slots it carries.
 */
package image.load;

import app.bridge.CachedResult;
import coroutine.Continuation2;
import coroutine.impl.SuspendContinuation;

public final class LoadContinuation extends SuspendContinuation {
    public ImageLoader fetcher;
    public CachedResult request;
    public Object result;
    public final ImageLoader owner;
    public int label;
    public Object state;

    public LoadContinuation(ImageLoader imageLoader, Continuation2 continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
