/*
 * Hilt base for ESimCustomerInfoFragment that gives the fragment a component-aware context, looks
 * up its generated component once when attached, and makes Hilt's factory the default for view
 * models. ensureComponentManager and generatedComponent each build their object lazily and keep
 * it, and both onAttach overloads run the same guarded block. The activity check ties the wrapper
 * to the first activity the fragment attaches to.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.customer_info;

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

import ui.esim.ESimCustomerInfoFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ESimCustomerInfoFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;


    /**
     * Keeps whether the FragmentGetContextFix flag is disabled, read when the wrapper is built; it
     * decides whether getContext may return the wrapper without a base context.
     */
    public boolean componentContext;


    public volatile FragmentComponentManager componentManager;


    /**
     * Lock used only on the slow path of generatedComponent.
     */
    public final Object componentManagerLock = new Object();


    /**
     * Shared by both onAttach overloads so the component lookup happens at most once per instance.
     */
    public boolean injected = false;


    public Hilt_ESimCustomerInfoFragment() {
    }

    // The layout id is fixed; the argument is ignored.
    public Hilt_ESimCustomerInfoFragment(int layoutId) {
        super(2131558567);
    }


    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context means the fragment is not attached; the wrapper is withheld then
        // unless the FragmentGetContextFix flag was disabled.
        if (super.getContext() == null && !componentContext) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // One-time injection through the generated component.
        if (!injected) {
            injected = true;
            // The cast expects the component for this fragment to implement
            // ESimCustomerInfoFragmentInjector; the lookup happens only after the wrapper exists.
            ESimCustomerInfoFragmentInjector injector = (ESimCustomerInfoFragmentInjector) generatedComponent();
            ESimCustomerInfoFragment fragment = (ESimCustomerInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Taken before ensureComponentManager so a stored wrapper from an earlier attach can be
        // matched against this activity.
        final FragmentContextWrapper componentManager1 = contextWrapper;
        Preconditions.checkState(
                componentManager1 == null
                        || FragmentComponentManager.findActivity(componentManager1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            ESimCustomerInfoFragmentInjector injector = (ESimCustomerInfoFragmentInjector) generatedComponent();
            ESimCustomerInfoFragment fragment = (ESimCustomerInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflate views with a context wrapper bound to this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // The fast path skips the lock once the manager exists; the second null check inside the
        // lock stops two threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, with the base factory from super as the fallback
        // for other view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
