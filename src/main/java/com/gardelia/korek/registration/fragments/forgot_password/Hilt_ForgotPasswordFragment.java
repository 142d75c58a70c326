/*
 * Gives a BaseFragment screen its Hilt fragment component. The first attach wraps the host context
 * and records the get-context flag, re-attachment to a different activity is rejected, and the
 * component is requested once. Context lookups, inflation and default view model creation all pass
 * through the wrapper or the component, so they depend on the fragment being attached first.
 */
package com.gardelia.korek.registration.fragments.forgot_password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.forgotpassword.ForgotPasswordEntryPoint;

import com.gardelia.korek.R;
import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ForgotPasswordFragment<T extends BaseViewModel> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped with this fragment's component. It stays null until the first attach
     * and is never replaced afterwards.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Taken from the same host context as the wrapper. If true, getContext returns the wrapper
     * even when the base context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards both onAttach overloads, so the component is fetched only once for this instance.
     */
    public boolean injected = false;

    public Hilt_ForgotPasswordFragment() {}

    public Hilt_ForgotPasswordFragment(@LayoutRes int contentLayoutId) {
        super(R.layout.fragment_forgot_password);
    }

    /**
     * Runs its body only while no wrapper exists, so a second attach reuses the wrapper and flag
     * from the first.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Deprecated
    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Throws when an existing wrapper belongs to an activity other than the one now attaching,
        // as happens with a retained fragment after recreation.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            ForgotPasswordEntryPoint injectionEntryPoint = (ForgotPasswordEntryPoint) generatedComponent();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // The androidx super call can route through the Activity overload too, and the injected
        // flag stops a second component request.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            ForgotPasswordEntryPoint injectionEntryPoint = (ForgotPasswordEntryPoint) generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // Unless the fix is disabled, a detached fragment reports no context rather than the old
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper tied to this fragment, so inflated views can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists, and the second check inside the
        // lock keeps racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
