/*
 * Links the purchase fragment's BaseFragment base to a Hilt fragment component. Each attach
 * callback first builds the wrapped context, then, once per instance, casts the component to
 * ClickListenerFactory. getContext and every inflater from onGetLayoutInflater use that wrapper. A
 * single component manager is made on first use and reused, and view models come from Hilt's
 * fragment factory.
 */
package com.gardelia.korek.mainPage.otherFragments.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import purchaseinjector.ClickListenerFactory;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PurchaseFragment<T extends BaseViewModel>
    extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentContext;

  /**
   * Taken from the FragmentGetContextFix flag at the same time the wrapper is built; true keeps
   * getContext returning the wrapper after the host context is gone.
   */
  public boolean disableContextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PurchaseFragment() {}

  // The layout is fixed; the argument is not used.
  public Hilt_PurchaseFragment(int contentLayoutId) {
    super(2131558601);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Copied before initializeComponentContext runs, so the check sees the wrapper from an earlier
    // attach, or null on the first one.
    FragmentContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      // Set before the cast, whose result is discarded: the cast only makes attach fail with
      // ClassCastException when the component does not implement ClickListenerFactory.
      injected = true;
      ((ClickListenerFactory) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ClickListenerFactory) generatedComponent()).getClass();
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper wraps super.getContext, the raw host context, and is created only once per
      // instance.
      componentContext =
          (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the lock is taken only while the manager is still null. The second
    // check stops two threads that both saw null from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
