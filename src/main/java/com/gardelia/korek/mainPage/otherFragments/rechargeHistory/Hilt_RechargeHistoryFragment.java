/*
 * Gives the recharge-history fragment's BaseFragment base a Hilt fragment component. On attach it
 * wraps the host context once and confirms, on the first attach only, that the component can be
 * cast to RechargeHistoryEntryPoint. Afterwards getContext returns that wrapper and each layout
 * inflater is cloned into one. generatedComponent creates the component manager lazily and reuses
 * it, and view models come from Hilt's factory around the base default.
 */
package com.gardelia.korek.mainPage.otherFragments.rechargeHistory;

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

import rechargehistoryinjector.RechargeHistoryEntryPoint;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RechargeHistoryFragment<T extends BaseViewModel>
    extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentContext;

  public boolean disableContextWrapper;

  /**
   * Null until the first generatedComponent call; written only inside the lock and volatile, so
   * readers outside the lock never see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Final so every thread synchronizes on the same object.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RechargeHistoryFragment() {}

  // The layout is fixed; the argument is not used.
  public Hilt_RechargeHistoryFragment(int contentLayoutId) {
    super(2131558602);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Local copy taken before initializeComponentContext, which would otherwise fill the field and
    // make the first-attach check pass trivially.
    FragmentContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((RechargeHistoryEntryPoint) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The Context overload skips the activity check and only builds the wrapper and runs the
    // one-time cast.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((RechargeHistoryEntryPoint) generatedComponent()).getClass();
    }
  }

  public final void initializeComponentContext() {
    // Runs at most once per instance; later calls, from either attach or getContext, keep the
    // first wrapper and flag even if the host changes.
    if (componentContext == null) {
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
