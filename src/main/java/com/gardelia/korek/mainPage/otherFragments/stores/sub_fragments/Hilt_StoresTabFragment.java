/*
 * Gives the stores tab fragment its Hilt wiring. On attach it wraps the host context once and
 * casts a lazily built fragment component to StoresTabFragmentInjector. getContext and the layout
 * inflater both hand out wrappers tied to this fragment, so lookups through them reach that
 * component. View models are created through Hilt's fragment factory.
 */
package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import storestab.StoresTabFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StoresTabFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Built on the first generatedComponent call; volatile so the unlocked null check sees a fully
   * built value.
   */
  public volatile FragmentComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * When true, getContext still returns the wrapper after the base context is gone.
   */
  public boolean disableGetContextFallback;

  /**
   * Makes the injector lookup run once, whichever onAttach overload comes first.
   */
  public boolean injected = false;

  public Hilt_StoresTabFragment() {}

  public Hilt_StoresTabFragment(int layoutId) {
    // The passed id is ignored; this screen always uses its own layout.
    super(2131558611);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // Fails with the given message if a later attach brings a different activity than the wrapper
    // was built from; a first attach passes because the wrapper is still null.
    Preconditions.checkState(componentManager ==  null
            || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component is not this fragment's injector type.
      StoresTabFragmentInjector injector = (StoresTabFragmentInjector) generatedComponent();
      StoresTabFragment storesTabFragment = (StoresTabFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      StoresTabFragmentInjector injector = (StoresTabFragmentInjector) generatedComponent();
      StoresTabFragment storesTabFragment = (StoresTabFragment) this;
      injector.getClass();
    }
  }

  // Wraps the base context once so that the fragment's component can be reached from it.
  public final void initComponentManager() {
    if (componentManager ==  null) {
      Context context = super.getContext();
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (activityComponentManager ==  null) {
      // The re-check inside the lock keeps two threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (activityComponentManager ==  null) {
          activityComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return activityComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null and the flag is false, so null comes back instead of
    // a wrapper around no context.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context from which this fragment's component is
    // reachable.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
