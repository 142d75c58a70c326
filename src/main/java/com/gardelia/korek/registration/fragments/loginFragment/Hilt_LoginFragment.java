/*
 * Brings the Hilt fragment component into a BaseFragment screen. On the first attach it wraps the
 * host context, verifies that the fragment stays with the same activity, and requests the
 * component once per instance. getContext, the inflater and the default view model factory are
 * then served from that wrapper and component, so they need an attached fragment.
 */
package com.gardelia.korek.registration.fragments.loginFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.listeners2.LoginEntryPoint;

import com.gardelia.korek.R;
import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginFragment<T extends BaseViewModel> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped with this fragment's component. It is built lazily on attach and never
     * replaced.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Read alongside the wrapper. When true, getContext keeps returning the wrapper after the base
     * context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that seeing it non-null without the lock also means seeing a complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Lets the two onAttach overloads request the component only once.
     */
    public boolean injected = false;

    public Hilt_LoginFragment() {}

    public Hilt_LoginFragment(@LayoutRes int contentLayoutId) {
        super(R.layout.fragment_login);
    }

    /**
     * A no-op once the wrapper exists, so it is cheap to call from getContext as well.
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
        // Throws when the existing wrapper was built for a different activity, for example a
        // retained fragment attached to a recreated activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            LoginEntryPoint injectionEntryPoint = (LoginEntryPoint) generatedComponent();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // The androidx base onAttach(Context) can also run the Activity overload, so the flag
        // stops a duplicate request.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            LoginEntryPoint injectionEntryPoint = (LoginEntryPoint) generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // With the fix active, this gives null once the fragment has no base context instead of a
        // stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as the fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped for this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates one manager even under concurrent calls and skips the
        // lock once the manager exists.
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
