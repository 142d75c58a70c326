/*
 * Hilt base for ConfirmPaymentScratchCardFragment: the fragment's context and layout inflater are
 * wrapped so they resolve through its component, the component is requested once on attach, and
 * view models come from Hilt's factory. The wrapper is created lazily by ensureComponentManager
 * and the component manager lazily by generatedComponent, each only once per instance. Attach work
 * is guarded by the injected flag, and the activity check in onAttach(Activity) rejects a
 * re-attach to a different host.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card;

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

import app.esim.ConfirmPaymentScratchCardFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConfirmPaymentScratchCardFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the base context and kept for the life of the instance; getContext returns
     * it rather than the base context.
     */
    public FragmentContextWrapper contextWrapper;


    public boolean componentContext;


    /**
     * Volatile so generatedComponent's check outside the lock never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentManagerLock = new Object();


    public boolean injected = false;


    /**
     * Relies on BaseFragment's no-argument constructor for the layout.
     */
    public Hilt_ConfirmPaymentScratchCardFragment() {
    }

    // The layout id is fixed; the argument is ignored.
    public Hilt_ConfirmPaymentScratchCardFragment(int layoutId) {
        super(2131558592);
    }


    public final void ensureComponentManager() {
        // The null test makes repeat calls from getContext and onAttach cheap and keeps the first
        // wrapper and flag value.
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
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
            // Setting the flag before fetching the component means an exception from
            // generatedComponent still leaves the block marked as done.
            injected = true;
            ConfirmPaymentScratchCardFragmentInjector injector = (ConfirmPaymentScratchCardFragmentInjector) generatedComponent();
            ConfirmPaymentScratchCardFragment fragment = (ConfirmPaymentScratchCardFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A null field means first attach and passes; otherwise the stored wrapper's activity must
        // equal the new one or checkState fails.
        final FragmentContextWrapper componentManager1 = contextWrapper;
        Preconditions.checkState(
                componentManager1 == null
                        || FragmentComponentManager.findActivity(componentManager1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            ConfirmPaymentScratchCardFragmentInjector injector = (ConfirmPaymentScratchCardFragmentInjector) generatedComponent();
            ConfirmPaymentScratchCardFragment fragment = (ConfirmPaymentScratchCardFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The returned inflater gets a new wrapper around the base inflater, separate from the
        // contextWrapper field.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflate views with a context wrapper bound to this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Hilt's fragment factory handles view models it provides; the default factory from super
        // covers the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
