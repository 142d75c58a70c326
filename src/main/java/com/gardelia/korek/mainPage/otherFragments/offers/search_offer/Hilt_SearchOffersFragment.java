/*
 * Supplies Hilt injection for a BaseFragment subclass. The first onAttach builds a context
 * wrapper, lazily creates a component manager and injects once. getContext exposes the wrapper in
 * place of the plain host context. Layout inflation and view model creation also go through Hilt.
 * Reattaching to another activity fails a state check.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.search_offer;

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

import app.searchoffers.SearchOffersFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SearchOffersFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the fast path in generatedComponent, which reads without locking, sees a
     * completely built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Only assigned true, so later attaches never repeat injection.
     */
    public boolean injected;
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;

    public Hilt_SearchOffersFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    // The given layout id is ignored; this fragment always uses its own layout.
    public Hilt_SearchOffersFragment(int contentLayoutId) {
        super(2131558605);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Runs its body only while the wrapper is null, so both the wrapper and the flag come from the
     * first attach's context.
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
        // The copy predates initialization. It is null on first attach, so the check passes; after
        // that a different activity causes IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!injected) {
            // Marked before the component is fetched, so a second attach by either overload leaves
            // this block untouched.
            injected = true;
            SearchOffersFragmentInjector injector = (SearchOffersFragmentInjector) generatedComponent();
            SearchOffersFragment uiComponent = (SearchOffersFragment) this;
            injector.getClass();
        }
    }

    /**
     * Performs the same single injection as the Activity overload, without checking which activity
     * it is attached to.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!injected) {
            injected = true;
            SearchOffersFragmentInjector injector = (SearchOffersFragmentInjector) generatedComponent();
            SearchOffersFragment uiComponent = (SearchOffersFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned, unless the fix is disabled. Then the wrapper
        // kept from an earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater is bound to a wrapper for this fragment, so views it inflates see a
        // Hilt-aware context.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The check before and inside the lock keeps the fast path lock-free and prevents
        // duplicate managers under contention.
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
