/*
 * Sets up Hilt for the Huawei map stores fragment. onAttach wraps the host context in a fragment
 * context wrapper the first time, then fetches a component from a lazily built manager and casts
 * it to StoresHuaweiMapFragmentInjector. That wrapper is what getContext returns, and the layout
 * inflater is cloned with another wrapper so inflated views can reach the component. View models
 * come from Hilt's fragment factory.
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

import storesmap.StoresHuaweiMapFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StoresHuaweiMapFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Double-checked in generatedComponent; volatile so the value is seen as complete once non-null.
   */
  public volatile FragmentComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Made once from the base context; the activity found from it is checked against later attaches.
   */
  public ViewComponentManager.FragmentContextWrapper componentManager;

  public boolean disableGetContextFallback;

  /**
   * Keeps a second onAttach overload from repeating the injector lookup.
   */
  public boolean injected = false;

  public Hilt_StoresHuaweiMapFragment() {}

  public Hilt_StoresHuaweiMapFragment(int layoutId) {
    // The passed id is ignored; this screen always uses its own layout.
    super(2131558575);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // With no wrapper yet the check passes; afterwards a different activity fails it with the
    // given message.
    Preconditions.checkState(componentManager ==  null
            || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      // The component must be this fragment's injector type, or the cast throws
      // ClassCastException.
      StoresHuaweiMapFragmentInjector injector = (StoresHuaweiMapFragmentInjector) generatedComponent();
      StoresHuaweiMapFragment storesHuaweiMapFragment = (StoresHuaweiMapFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      StoresHuaweiMapFragmentInjector injector = (StoresHuaweiMapFragmentInjector) generatedComponent();
      StoresHuaweiMapFragment storesHuaweiMapFragment = (StoresHuaweiMapFragment) this;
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
      synchronized (componentManagerLock) {
        if (activityComponentManager ==  null) {
          // Reached by only one thread because the null check is repeated inside the lock.
          activityComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return activityComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // An unattached fragment gets null here, since the flag starts false and the base context is
    // null.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater tied to this fragment, letting inflated
    // views resolve the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory and serves as the default here.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
