/*
 * Sets up Hilt injection for a fragment built on BaseFragment. On attach it wraps the host
 * context, builds a per-fragment component on first use and runs the injection step once. The
 * wrapper made in initializeComponentContext is shared by getContext and the attach check.
 * onGetLayoutInflater and the view model factory send inflation and view model creation through
 * Hilt. The instance must not be reattached to a different activity.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers;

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

import app.offers6.AllMobileBestOffersFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AllMobileBestOffersFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager published inside the lock in generatedComponent is fully visible to
     * threads that read it without locking.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Set on the first attach and never reset, so the injection block runs at most once per
     * instance.
     */
    public boolean injected;
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;

    public Hilt_AllMobileBestOffersFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    // The given layout id is ignored; this fragment always uses its own layout.
    public Hilt_AllMobileBestOffersFragment(int contentLayoutId) {
        super(2131558608);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only once, and the get-context flag is read in the same step, so the
     * first attach fixes both.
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
        // The local copy is taken before initialization, so it is null on the first attach and the
        // check passes. On a later attach it throws IllegalStateException if the wrapper's
        // activity differs from the new one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!injected) {
            // The flag is set before the component lookup, so a second attach through either
            // overload skips this block.
            injected = true;
            AllMobileBestOffersFragmentInjector injector = (AllMobileBestOffersFragmentInjector) generatedComponent();
            AllMobileBestOffersFragment uiComponent = (AllMobileBestOffersFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!injected) {
            injected = true;
            AllMobileBestOffersFragmentInjector injector = (AllMobileBestOffersFragmentInjector) generatedComponent();
            AllMobileBestOffersFragment uiComponent = (AllMobileBestOffersFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the fix is disabled. In that case the
        // wrapper from an earlier attach, or a fresh one, is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper as its context, so views inflated through it
        // resolve against this fragment's component.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from creating two managers.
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
