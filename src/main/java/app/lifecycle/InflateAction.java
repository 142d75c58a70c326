/*
 * Holds an activity and two bundles so that the helper's delegate can receive onInflate later
 * through the LifecycleAction contract. It reports stage 0, the lowest stage number among the
 * actions shown here.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class InflateAction implements LifecycleAction {
    public final Bundle extras;
    public final Activity activity;
    public final Bundle attributes;
    public final DeferredLifecycleHelper helper;

    public InflateAction(DeferredLifecycleHelper deferredLifecycleHelper, Activity activity, Bundle bundle, Bundle bundle2) {
        this.helper = deferredLifecycleHelper;
        this.activity = activity;
        this.attributes = bundle;
        this.extras = bundle2;
    }

    @Override
    public final int getStage() {
        return 0;
    }

    @Override
    public final void run() {
        // The constructor's third argument reaches the delegate as the second onInflate argument,
        // and its fourth argument as the third.
        this.helper.a.onInflate(this.activity, this.attributes, this.extras);
    }
}
