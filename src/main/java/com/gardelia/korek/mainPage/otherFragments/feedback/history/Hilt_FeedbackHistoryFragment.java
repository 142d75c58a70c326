/*
 * Adds Hilt injection to a BaseFragment subclass for the feedback history screen. Attaching builds
 * a wrapper around the host context once and reads the getContext flag from that context. A
 * FragmentComponentManager is then created lazily under a lock, and its component, cast to
 * FeedbackHistoryFragmentInjector, injects this fragment. The wrapper is what getContext returns
 * and what the cloned layout inflater uses, and view models come from Hilt's fragment factory.
 */
package com.gardelia.korek.mainPage.otherFragments.feedback.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.feedback.ui.FeedbackHistoryFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FeedbackHistoryFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Read from the host context only when the wrapper is created. Before that it is false, so
     * getContext reports null.
     */
    public boolean disableGetContextFix;
    public FragmentContextWrapper componentManager;
    /**
     * Creates the wrapper on first use only. It relies on super.getContext already being set,
     * which is why each onAttach calls super first.
     */
    public final void componentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Declared volatile so that double-checked locking publishes a completely constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    @NonNull
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // The inner check keeps a second thread that waited on the lock from replacing the
                // manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so unless the flag is set, null comes back and
        // no wrapper is built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        componentManager();
        return componentManager;
    }
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_FeedbackHistoryFragment() {
    }
    // The layout is fixed; the argument is not used.
    public Hilt_FeedbackHistoryFragment(int contentLayoutId) {
        super(2131558608);
    }
    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Detects reuse of the fragment across activities, since the cached wrapper cannot follow
        // a new host.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        componentManager();

        // Injection runs at most once per instance, no matter which attach overload arrives first.
        if (!injected) {
            injected = true;
            ((FeedbackHistoryFragmentInjector)generatedComponent()).injectFeedbackHistoryFragment(UnsafeCasts.unsafeCast(this));
        }
    }
    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        componentManager();

        if (!injected) {
            injected = true;
            ((FeedbackHistoryFragmentInjector)generatedComponent()).injectFeedbackHistoryFragment(UnsafeCasts.unsafeCast(this));
        }
    }
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so views it inflates can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
