/*
 * Wires a component manager around BaseFragment for OffersFragment. On attach, it wraps the host
 * context in a fragment-bound context and then performs a one-time inject step that casts the
 * component to OfferSection. getContext and onGetLayoutInflater supply that wrapper rather than
 * the host context. The default ViewModel factory passes through DefaultViewModelFactories. The
 * component holder is built lazily under componentLock, while the wrapper and flags are set only
 * by the attach calls.
 */
package com.gardelia.korek.mainPage.fragments.offersPage.allOffers;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import offers.OfferSection;

public abstract class Hilt_OffersFragment<T extends BaseViewModel> extends com.gardelia.korek.base.BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first null check in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final java.lang.Object componentLock = new java.lang.Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Takes the context-fix flag. While false, getContext gives null whenever the fragment lacks a
     * host context.
     */
    public boolean parentChecked;

    public Hilt_OffersFragment() {
        super();
    }

    // The layout is fixed; the argument is ignored.
    public Hilt_OffersFragment(int contentLayoutId) {
        super(2131558547);
    }

    /**
     * Has an effect only while the wrapper is null, so repeated attaches keep the first wrapper,
     * which onAttach(Activity) checks against the incoming activity.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @java.lang.Override
    public final android.content.Context getContext() {
        // Before attach, super yields null, and without the flag, null is returned instead of
        // wrapping a null base.
        if (super.getContext() == null && !this.parentChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @java.lang.Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the fallback delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            // The inner null test under the lock stops two concurrent callers from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    private void inject() {
        // The flag lets a second onAttach skip the cast and null check.
        if (!injected) {
            injected = true;
            // No members are injected; only the casts and the null check are done.
            OfferSection component = (OfferSection) this.generatedComponent();
            OffersFragment fragment = (OffersFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Has to precede inject, since the component is resolved through the attached context.
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = this.componentManager;
        // Raises IllegalStateException if a wrapper already exists and resolves to a different
        // activity than the attaching one.
        dagger.hilt.internal.Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but takes the wrapper, so views inflated here
        // use the fragment-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
