/*
 * Wires Hilt injection into a BaseFragment subclass. On the first attach a context wrapper is
 * created, a component manager is built on demand and injection runs a single time. getContext
 * returns the wrapper, and inflation and default view models are routed through Hilt. A second
 * attach to a different activity is refused.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.vas_offers;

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

import app.norrolor.NorroLorFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NorroLorFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager assigned under the lock is safely seen by the unlocked read.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Set true once and not cleared, limiting injection to one pass per instance.
     */
    public boolean injected;
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;

    public Hilt_NorroLorFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    // The given layout id is ignored; this fragment always uses its own layout.
    public Hilt_NorroLorFragment(int contentLayoutId) {
        super(2131558608);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The null guard makes this idempotent. The flag is captured from the context available the
     * first time.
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
        // Captured before initialization, so the first attach sees null and passes. A later attach
        // to another activity throws IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!injected) {
            // Set ahead of the lookup, so repeated attaches through either overload skip
            // injection.
            injected = true;
            NorroLorFragmentInjector injector = (NorroLorFragmentInjector) generatedComponent();
            NorroLorFragment uiComponent = (NorroLorFragment) this;
            injector.getClass();
        }
    }

    /**
     * Matches the Activity overload's one-time injection, minus the activity check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!injected) {
            injected = true;
            NorroLorFragmentInjector injector = (NorroLorFragmentInjector) generatedComponent();
            NorroLorFragment uiComponent = (NorroLorFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned while no host context exists, unless the fix is disabled, which instead
        // returns the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // Returns a copy of the inflater whose context is a wrapper bound to this fragment.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps creation to a single manager without locking on every call.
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
