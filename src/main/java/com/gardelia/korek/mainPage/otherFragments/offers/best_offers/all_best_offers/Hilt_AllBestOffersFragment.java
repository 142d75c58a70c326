/*
 * Base class for the AllBestOffers fragment that plugs BaseFragment into Hilt's fragment
 * component. ensureComponentManager wraps the host context once, on the first attach.
 * generatedComponent builds the component manager lazily, guarded by componentLock. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory return or build on these shared
 * objects. injectionDone is shared by both onAttach overloads, so the component lookup happens on
 * the first attach only.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers;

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

import bestoffersinjection.AllBestOffersFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AllBestOffersFragment<T extends BaseViewModel> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Assigned under componentLock yet read unlocked on the fast path; volatile makes that read see
   * a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by whichever onAttach runs first and never cleared, so the component lookup is not
   * repeated.
   */
  public boolean injectionDone = false;

  public Hilt_AllBestOffersFragment() {
    super();
  }

  // The given layout id is ignored; the fragment always uses its own layout.
  public Hilt_AllBestOffersFragment(int contentLayoutId) {
    super(2131558608);
  }

  /**
   * Written only together with componentContext, so when it is true a wrapper is cached.
   */
  public boolean contextInjected;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final void ensureComponentManager() {
    // After the first wrap, componentContext is non-null, so later calls keep the original wrapper
    // and flag.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Re-checking under the lock means two threads racing past the first test still make one
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Mirrors a plain fragment by returning null while unattached, unless contextInjected is true,
    // in which case the earlier wrapper is returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached again to a different activity.
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // On the first attach the wrapper is null and this passes. Later, an activity different from
    // the wrapper's makes it throw IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      AllBestOffersFragment_GeneratedInjector injector = ((AllBestOffersFragment_GeneratedInjector) generatedComponent());
      AllBestOffersFragment uncheckedFragment = (AllBestOffersFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited default factory is passed in as the delegate under Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rewrapped so that inflated views carry a context that exposes this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is flipped before the lookup, so neither overload repeats it on a second attach.
    if (!injectionDone) {
      injectionDone = true;
      AllBestOffersFragment_GeneratedInjector injector = ((AllBestOffersFragment_GeneratedInjector) generatedComponent());
      AllBestOffersFragment uncheckedFragment = (AllBestOffersFragment) this;
    }
  }


}
