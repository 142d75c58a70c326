/*
 * Puts a dependency-injection layer beneath a BaseFragment subclass. The component comes from a
 * FragmentComponentManager that is created lazily and only once. On attach, the fragment's Context
 * is wrapped in a component-aware wrapper, which getContext returns from then on and the layout
 * inflater is cloned with. Each onAttach overload builds the wrapper before asking for the
 * component, and a shared injected flag keeps the attach-time block to a single run.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import unblock.LogRecord;

public abstract class Hilt_UnblockedProfileFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach or the first getContext call that finds a base context,
     * then is reused and never cleared.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Captured when the wrapper is made; while false, a missing base context makes getContext
     * return null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Whichever onAttach overload runs first sets this, and nothing resets it, so reattaching
     * skips the block.
     */
    public boolean injected = false;

    public Hilt_UnblockedProfileFragment() {}

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once a manager exists, and the second check inside the
        // lock prevents a duplicate; volatile makes the published manager fully visible.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            // Reads super.getContext() directly, since the overridden getContext would loop back
            // here.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach the base context is null and the flag is still false, so
        // callers get null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            LogRecord injector = (LogRecord) generatedComponent();
            UnblockedProfileFragment fragment = (UnblockedProfileFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A previously built wrapper must point at this same activity; a different activity trips
        // this check with the message below.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            LogRecord injector = (LogRecord) generatedComponent();
            UnblockedProfileFragment fragment = (UnblockedProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone receive a context that wraps both the inflater's
        // context and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // The argument is ignored; the layout resource is fixed.
    public Hilt_UnblockedProfileFragment(int contentLayoutId) {
        super(2131558462);
    }
}
