/*
 * Connects a BaseFragment screen to its Hilt fragment component. Attaching wraps the host context
 * once, rejects re-attachment to another activity, and asks for the component a single time per
 * instance. After that, getContext, the cloned layout inflater and the default view model factory
 * depend on the wrapper and component, so they are only usable from attach onward.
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

import app.forgotpassword.PasswordPincodeEntryPoint;

import com.gardelia.korek.R;
import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PasswordPincodeFragment<T extends BaseViewModel> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped with this fragment's component. It is created on the first attach,
     * stays null before that, and is reused afterwards.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Set together with the wrapper from the host context. When true, getContext returns the
     * wrapper even after detach.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked read in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by the two onAttach overloads, so the component is requested only once per instance.
     */
    public boolean injected = false;

    public Hilt_PasswordPincodeFragment() {}

    public Hilt_PasswordPincodeFragment(@LayoutRes int contentLayoutId) {
        super(R.layout.fragment_password_pincode);
    }

    /**
     * Only the first call builds anything. If the base context changes later, the first wrapper is
     * kept anyway.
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
        // Rejects a second attach to a different activity than the one the wrapper was built for,
        // for example a retained fragment after recreation.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            PasswordPincodeEntryPoint injectionEntryPoint = (PasswordPincodeEntryPoint) generatedComponent();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // When there is a host activity, the androidx base onAttach(Context) also calls the
        // Activity overload, and the injected check avoids a repeat request.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            PasswordPincodeEntryPoint injectionEntryPoint = (PasswordPincodeEntryPoint) generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null with no base context unless the fix is disabled, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models come from the component, and all others fall back to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see a context wrapped for it, which lets them reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is null, and the inner recheck ensures only one
        // manager is ever created.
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
