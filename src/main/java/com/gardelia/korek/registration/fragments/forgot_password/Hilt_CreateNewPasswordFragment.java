/*
 * Attaches the Hilt fragment component to a BaseFragment screen. On attach it wraps the host
 * context once, checks that the fragment is not re-attached to a different activity, and requests
 * the component once per instance. getContext, the layout inflater and the default view model
 * factory then go through that wrapper and component, so they only work once the fragment has been
 * attached.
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

import app.forgotpassword.CreateNewPasswordEntryPoint;

import com.gardelia.korek.R;
import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CreateNewPasswordFragment<T extends BaseViewModel> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped with this fragment's component. It is null until the first attach and
     * is then kept for the life of the instance.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Read from the host context at the same moment the wrapper is built. When true, getContext
     * keeps returning the wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads share this flag, so the component is requested once per instance.
     */
    public boolean injected = false;

    public Hilt_CreateNewPasswordFragment() {}

    public Hilt_CreateNewPasswordFragment(@LayoutRes int contentLayoutId) {
        super(R.layout.fragment_create_new_password);
    }

    /**
     * Does work only on its first call. Later calls keep the first wrapper, even if the base
     * context has changed since then.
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
        // Fails if a wrapper already exists for another activity, for example when a retained
        // fragment is attached to a recreated activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            CreateNewPasswordEntryPoint injectionEntryPoint = (CreateNewPasswordEntryPoint) generatedComponent();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // The androidx base onAttach(Context) also calls the Activity overload when there is a
        // host activity, so the injected check keeps this to one request.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; nothing is injected into this fragment.
            CreateNewPasswordEntryPoint injectionEntryPoint = (CreateNewPasswordEntryPoint) generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, this returns null before attach and after detach instead of
        // handing out the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models known to Hilt are built from the component, and the base factory handles the
        // rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context tied to it, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, so
        // racing threads create only one manager.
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
