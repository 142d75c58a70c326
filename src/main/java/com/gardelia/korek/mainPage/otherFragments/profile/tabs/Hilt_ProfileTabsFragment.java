/*
 * Forms the dependency-injection layer beneath a BaseFragment subclass. A FragmentComponentManager
 * is created lazily, at most once, and returns the component. On attach, the fragment's Context is
 * wrapped so that getContext and the cloned layout inflater hand out the component-aware wrapper.
 * Each onAttach overload prepares the wrapper before it reads the component, and the injected flag
 * makes that block run only once per instance.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import store.ActiveOfferInteraction;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileTabsFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Made once, on the first attach or a getContext call that finds a base context, and never
     * reset afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Recorded with the wrapper; while false, getContext returns null when the base fragment has
     * no context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by the first onAttach overload that runs and left set, so any reattach skips the block.
     */
    public boolean injected = false;

    public Hilt_ProfileTabsFragment() {}

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists no lock is taken, the inner test
        // prevents duplicates, and volatile guarantees a fully built object is seen.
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
            // Uses the base context directly; routing through the overridden getContext would call
            // back into this method.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach the base context is null and the flag is still its default false, so
        // this returns null.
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
            ActiveOfferInteraction injector = (ActiveOfferInteraction) generatedComponent();
            ProfileTabsFragment fragment = (ProfileTabsFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the attaching activity; attaching to a different
        // activity fails here with the message below.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ActiveOfferInteraction injector = (ActiveOfferInteraction) generatedComponent();
            ProfileTabsFragment fragment = (ProfileTabsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapping the inflater's context and this fragment, so views
        // inflated through it get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // The argument is ignored; the layout resource is fixed.
    public Hilt_ProfileTabsFragment(int contentLayoutId) {
        super(2131558600);
    }
}
