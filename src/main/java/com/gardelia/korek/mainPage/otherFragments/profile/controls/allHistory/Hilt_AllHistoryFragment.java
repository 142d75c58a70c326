/*
 * Binds the all-history fragment's context, layout inflater and default view-model factory to
 * Dagger Hilt's fragment component. A lock guards the lazy creation of the component manager, and
 * the context wrapper is made once and kept. Both attach overloads share a flag so the component
 * cast runs a single time, and attaching to a second activity fails a state check.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import history.AllHistoryInteraction;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AllHistoryFragment<T extends BaseViewModel> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Built on the first initComponentManager call and never replaced, so later calls reuse it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile, so the lock-free null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Raised by whichever onAttach overload runs first; the other then skips the cast block.
     */
    public boolean injected = false;

    public Hilt_AllHistoryFragment() {
    }

    /**
     * Only a thread that still sees null inside the lock builds the manager, so racing callers end
     * up with one component.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Reads super.getContext, since the getContext override calls this method and would recurse
     * while componentContext is null.
     */
    public final void initComponentManager() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    /**
     * Returns a clone of the inherited inflater with a fragment-bound wrapper as its context; the
     * inherited inflater is unchanged.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Building the wrapper waits for super.onAttach so that a base context exists.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // No members are injected; the casts check the component and fragment types.
            AllHistoryInteraction injector = (AllHistoryInteraction) generatedComponent();
            AllHistoryFragment fragment = (AllHistoryFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException once a wrapper exists for a different activity: after an
        // attach to A, a reattach to B finds A and fails. The first attach has no wrapper and
        // passes.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // No members are injected; the casts check the component and fragment types.
            AllHistoryInteraction injector = (AllHistoryInteraction) generatedComponent();
            AllHistoryFragment fragment = (AllHistoryFragment) this;
        }
    }

    // The layout resource is fixed; the argument is not used.
    public Hilt_AllHistoryFragment(int contentLayoutId) {
        super(2131558546);
    }

}
