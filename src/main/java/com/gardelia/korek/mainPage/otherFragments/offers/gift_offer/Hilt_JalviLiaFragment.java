/*
 * Connects a BaseFragment subclass to Hilt. On the first attach it creates a wrapped context, then
 * lazily builds a component manager and injects once. getContext hands out the wrapper. Inflated
 * views and default view models also go through Hilt. Attaching the same instance to a second,
 * different activity fails a state check.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.gift_offer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jalvilia.JalviLiaFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_JalviLiaFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile lets the unlocked read in generatedComponent see a manager built under the lock by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Becomes true on the first attach and nothing resets it, so injection is not repeated.
     */
    public boolean injected;
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;

    public Hilt_JalviLiaFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    // The given layout id is ignored; this fragment always uses its own layout.
    public Hilt_JalviLiaFragment(int contentLayoutId) {
        super(2131558572);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is created only while null. The flag read beside it is therefore also settled at
     * the first call.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {

            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // Taken before initialization, so on first attach the wrapper is null and the check
        // passes. Afterwards a mismatched activity raises IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!injected) {
            // Setting the flag first means a repeat attach by either overload bypasses the
            // component lookup.
            injected = true;
            JalviLiaFragmentInjector injector = (JalviLiaFragmentInjector) generatedComponent();
            JalviLiaFragment uiComponent = (JalviLiaFragment) this;
            injector.getClass();
        }
    }

    /**
     * Shares the once-only injection of the Activity overload but skips the activity comparison.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!injected) {
            injected = true;
            JalviLiaFragmentInjector injector = (JalviLiaFragmentInjector) generatedComponent();
            JalviLiaFragment uiComponent = (JalviLiaFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when no host context is present, unless the fix is disabled, in which case
        // the previously built wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper around the inflater so inflated views get a context linked to
        // this fragment.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is still null.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
