/*
 * Connects a BaseFragment subclass to Hilt, providing a fragment component, a fragment-aware
 * context wrapper, and Hilt's view model factory. Attaching creates the wrapper from the host
 * context once. The component manager is made lazily under a lock, and the component is cast to
 * the entry point type only on the first attach. getContext and onGetLayoutInflater both return or
 * use the same stored wrapper. The order in onAttach matters: super.onAttach first, so
 * super.getContext() holds the host when the wrapper is built.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import numbersearch.SearchNumberEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchNumberFragment<T extends BaseViewModel> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * The stored wrapper. It is null before the first attach and is never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Read from the Hilt flag. True makes getContext return the existing wrapper even when
     * super.getContext() is null.
     */
    public boolean hasHostContext;

    /**
     * Volatile, so the unlocked read in generatedComponent observes a complete manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Stops the entry point cast from running again on later attaches, through either onAttach
     * overload.
     */
    public boolean injected;

    public Hilt_SearchNumberFragment() {
        injected = false;
    }

    // The given id is ignored; this fragment's own layout is always used.
    public Hilt_SearchNumberFragment(int contentLayoutId) {
        super(2131558584);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads both finding null still build a
                // single manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the flag false returns null rather than wrapping a null
        // context.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
        // The wrapper is kept from the first attach, so attaching to another activity is rejected
        // here rather than leaving it pointing at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            SearchNumberEntryPoint entryPoint = (SearchNumberEntryPoint) generatedComponent();
            SearchNumberFragment fragment = (SearchNumberFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            SearchNumberEntryPoint entryPoint = (SearchNumberEntryPoint) generatedComponent();
            SearchNumberFragment fragment = (SearchNumberFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the wrapped context, so views it inflates see this fragment rather than
        // just the host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
