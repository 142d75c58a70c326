/*
 * Holds a saved-state bundle so that the helper's delegate can receive onCreate later. It reports
 * stage 1, which places it after the inflate action's 0.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class OnCreateAction implements LifecycleAction {
    public final DeferredLifecycleHelper helper;
    public final Bundle savedInstanceState;

    public OnCreateAction(DeferredLifecycleHelper deferredLifecycleHelper, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.savedInstanceState = bundle;
    }

    @Override
    public final int getStage() {
        return 1;
    }

    @Override
    public final void run() {
        // The bundle captured at construction is handed over unchanged.
        this.helper.a.onCreate(this.savedInstanceState);
    }
}
