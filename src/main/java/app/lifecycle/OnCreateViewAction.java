/*
 * Defers the delegate's onCreateView call and places the view it returns into a FrameLayout host.
 * It reports stage 2, between onCreate's 1 and onStart's 4.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class OnCreateViewAction implements LifecycleAction {
    public final DeferredLifecycleHelper helper;
    public final FrameLayout container;
    public final Bundle savedInstanceState;
    public final ViewGroup parent;
    public final LayoutInflater inflater;

    public OnCreateViewAction(DeferredLifecycleHelper deferredLifecycleHelper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedInstanceState = bundle;
    }

    @Override
    public final int getStage() {
        return 2;
    }

    @Override
    public final void run() {
        // Clearing first leaves the container with only the newest delegate view when this action
        // runs more than once on the same container; without it, the views would stack up.
        this.container.removeAllViews();
        // The inflater and parent group go to the delegate, but the resulting view is added to
        // container, not to parent.
        this.container.addView(this.helper.a.onCreateView(this.inflater, this.parent, this.savedInstanceState));
    }
}
