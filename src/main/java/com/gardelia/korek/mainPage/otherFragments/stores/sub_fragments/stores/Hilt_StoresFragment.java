/*
 * Attaches a Hilt fragment component to the stores list fragment. The first onAttach builds a
 * context wrapper from the host context, then a lazily made component manager yields a component
 * that is cast to StoresFragmentInjector. getContext returns that wrapper, and inflation uses a
 * cloned inflater tied to this fragment. The default view model factory is Hilt's, with the base
 * factory as delegate.
 */
package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores;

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

import storeslist.StoresFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StoresFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Created lazily under componentManagerLock; volatile so readers outside the lock see it only
   * once it is set.
   */
  public volatile FragmentComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Taken from the host context when the wrapper is built; it controls whether getContext may
   * return the wrapper with no base context.
   */
  public boolean disableGetContextFallback;

  /**
   * Guards the injector lookup so it happens once even if both onAttach overloads run.
   */
  public boolean injected = false;

  public Hilt_StoresFragment() {}

  public Hilt_StoresFragment(int layoutId) {
    // The passed id is ignored; this screen always uses its own layout.
    super(2131558608);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // A first attach always passes since no wrapper exists yet; later ones must come from the same
    // activity.
    Preconditions.checkState(componentManager ==  null
            || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      StoresFragmentInjector injector = (StoresFragmentInjector) generatedComponent();
      // The cast fails with ClassCastException if this instance is not a StoresFragment.
      StoresFragment storesFragment = (StoresFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      StoresFragmentInjector injector = (StoresFragmentInjector) generatedComponent();
      StoresFragment storesFragment = (StoresFragment) this;
      injector.getClass();
    }
  }

  // Wraps the base context once so that the fragment's component can be reached from it.
  public final void initComponentManager() {
    // Only the first call builds the wrapper; later calls leave it unchanged.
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
    // Null is returned while the fragment is unattached, unless the fix flag allows the stored
    // wrapper.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed into Hilt's fragment factory, which becomes this fragment's
    // default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
