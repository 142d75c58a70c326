/*
 * Provides Hilt setup for the stores map fragment. The first onAttach builds a context wrapper
 * from the host context; a component manager made on demand supplies a component cast to
 * StoresMapFragmentInjector. getContext hands out the wrapper and onGetLayoutInflater clones the
 * inflater with a fragment-bound context, so views and callers can reach the component. View
 * models use Hilt's fragment factory.
 */
package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map;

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

import storesmap.StoresMapFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StoresMapFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Set the first time generatedComponent runs; volatile pairs with the lock for the double check.
   */
  public volatile FragmentComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Read when the wrapper is first built; if true, getContext keeps returning the wrapper after
   * detachment.
   */
  public boolean disableGetContextFallback;

  /**
   * Ensures only the first onAttach, of either overload, performs the injector lookup.
   */
  public boolean injected = false;

  public Hilt_StoresMapFragment() {}

  public Hilt_StoresMapFragment(int layoutId) {
    // The passed id is ignored; this screen always uses its own layout.
    super(2131558610);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // Throws with the given message when reattached to an activity other than the one the wrapper
    // came from.
    Preconditions.checkState(componentManager ==  null
            || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      // ClassCastException results if the component is not a StoresMapFragmentInjector.
      StoresMapFragmentInjector injector = (StoresMapFragmentInjector) generatedComponent();
      StoresMapFragment storesMapFragment = (StoresMapFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      StoresMapFragmentInjector injector = (StoresMapFragmentInjector) generatedComponent();
      StoresMapFragment storesMapFragment = (StoresMapFragment) this;
      injector.getClass();
    }
  }

  // Wraps the base context once so that the fragment's component can be reached from it.
  public final void initComponentManager() {
    // A null check makes this idempotent: the first context seen is the one kept.
    if (componentManager ==  null) {
      Context context = super.getContext();
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (activityComponentManager ==  null) {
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
    // Returns null before attach because the base context is missing and the flag defaults to
    // false.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context bound to this fragment, through which its component can be
    // found.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
