/*
 * Connects a fragment to Hilt's fragment-level component. generatedComponent lazily creates and
 * shares the component manager, and ensureComponentContext builds one context wrapper that
 * getContext and the layout inflater hand out in place of the host context. Default ViewModel
 * creation goes through Hilt's fragment factory. Both onAttach overloads build the wrapper and run
 * a one-time injection step guarded by the injected flag. The Activity overload first checks that
 * a repeated attach targets the same activity.
 */
package com.gardelia.korek.mainPage.otherFragments.blue_voucher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import voucherinjectors.RedeemVoucherFragment_GeneratedInjector;

public abstract class Hilt_RedeemVoucherFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureComponentContext call and never cleared here, so later attaches
     * keep the wrapper built on the first one.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_RedeemVoucherFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_RedeemVoucherFragment(int contentLayoutId) {
        // always inflates this fragment's own layout, whatever id is passed
        super(2131558603);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Works only on the first call, and reads super.getContext(), the unwrapped host context, so
     * it is run from onAttach once that context is set.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach the host context is null and contextChecked is false,
        // so null is returned; after a detach with the flag true, the earlier wrapper is returned
        // instead.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        // Limits this block to one run per instance, even when both overloads or repeated attaches
        // reach it.
        if (!this.injected) {
            this.injected = true;
            // nothing is injected; the component and the fragment type are only checked
            RedeemVoucherFragment_GeneratedInjector injector = (RedeemVoucherFragment_GeneratedInjector) this.generatedComponent();
            RedeemVoucherFragment fragment = (RedeemVoucherFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // True on a first attach, when no wrapper exists yet, or when the wrapper's activity is
        // the one now attaching; otherwise checkState fails with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // nothing is injected; the component and the fragment type are only checked
            RedeemVoucherFragment_GeneratedInjector injector = (RedeemVoucherFragment_GeneratedInjector) this.generatedComponent();
            RedeemVoucherFragment fragment = (RedeemVoucherFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning leaves the parent inflater untouched and gives this fragment its own copy, built
        // on a context wrapped for this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
