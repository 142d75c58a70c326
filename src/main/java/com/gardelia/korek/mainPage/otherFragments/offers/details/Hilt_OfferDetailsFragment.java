/*
 * Attaches Hilt injection to a BaseFragment subclass. The first attach creates a context wrapper
 * and, through a lazily built component manager, performs a single injection pass. getContext
 * returns that wrapper rather than the raw host context. Layout inflation and default view model
 * creation are routed through the same Hilt machinery, and reattaching to another activity is
 * rejected.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.details;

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

import app.offerdetails.loading.OfferDetailsFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OfferDetailsFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock after creation, so volatile is needed for a fully constructed manager
     * to be seen across threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Only ever switched to true, which keeps injection to one pass even if onAttach runs again.
     */
    public boolean injected;
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;

    public Hilt_OfferDetailsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    // The given layout id is ignored; this fragment always uses its own layout.
    public Hilt_OfferDetailsFragment(int contentLayoutId) {
        super(2131558588);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Guarded by the null check, so the wrapper and the flag are computed once, from the context
     * present at the first attach.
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
        // Compares against the wrapper from any earlier attach. Null means first attach and
        // passes; a different activity fails with IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!injected) {
            // Marked before the lookup, so either onAttach overload reaching here again does
            // nothing further.
            injected = true;
            OfferDetailsFragmentInjector injector = (OfferDetailsFragmentInjector) generatedComponent();
            OfferDetailsFragment uiComponent = (OfferDetailsFragment) this;
            injector.getClass();
        }
    }

    /**
     * Same single injection as the Activity overload, but the same-activity check is not made
     * here.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!injected) {
            injected = true;
            OfferDetailsFragmentInjector injector = (OfferDetailsFragmentInjector) generatedComponent();
            OfferDetailsFragment uiComponent = (OfferDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, null is returned unless the fix is disabled. Then the
        // stored wrapper is returned even without a host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings while swapping in a wrapper tied to this fragment.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock ensures only one manager is created when threads
        // race here.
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
