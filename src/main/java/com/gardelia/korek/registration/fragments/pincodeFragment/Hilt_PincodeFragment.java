/*
 * Links a BaseFragment screen with its Hilt fragment component. The first attach wraps the host
 * context, a later attach to a different activity is refused, and the component is requested once.
 * The context, the layout inflater and default view model creation all depend on that wrapper and
 * component, so the fragment must be attached before they are used.
 */
package com.gardelia.korek.registration.fragments.pincodeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.pincode.PincodeEntryPoint;

import com.gardelia.korek.R;
import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PincodeFragment<T extends BaseViewModel> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped with this fragment's component. It is null before the first attach and
     * kept unchanged after it.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Taken from the same host context as the wrapper. If true, getContext returns the wrapper
     * even when the base context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes both onAttach overloads request the component once in total.
     */
    public boolean injected = false;

    public Hilt_PincodeFragment() {}

    public Hilt_PincodeFragment(@LayoutRes int contentLayoutId) {
        super(R.layout.fragment_pincode);
    }

    /**
     * Builds the wrapper and reads the flag once, and later calls leave both unchanged.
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
        // Fails if the wrapper already belongs to another activity, for example when a retained
        // fragment meets a recreated activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            PincodeEntryPoint injectionEntryPoint = (PincodeEntryPoint) generatedComponent();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // The androidx super call may also run the Activity overload, and the injected flag keeps
        // the request to one.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            PincodeEntryPoint injectionEntryPoint = (PincodeEntryPoint) generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // Gives null while the fragment has no base context, unless the fix is disabled, in which
        // case the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built from the component, and any other view model comes from the
        // base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a context tied to this fragment, so inflated views can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller that finds the manager null, checked again under the lock, creates
        // it, and later calls skip locking entirely.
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
