/*
 * Base class for the notification fragment that joins BaseFragment to Hilt's fragment component.
 * It declares no constructors, so the implicit one calls BaseFragment's no-argument constructor.
 * On attach, ensureComponentManager builds a single context wrapper, and generatedComponent
 * creates the manager lazily under componentLock. getContext, the inflater and the ViewModel
 * factory all share these objects, and injectionDone limits the component lookup to the first
 * attach.
 */
package com.gardelia.korek.mainPage.otherFragments.notification;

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

import notificationinjection.NotificationFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationFragment<T extends BaseViewModel> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Read outside the lock; volatile ensures a reader sees the manager only once it is fully
   * assigned.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Common to both onAttach versions, so the lookup runs once whichever is called first.
   */
  public boolean injectionDone = false;

  /**
   * True only after ensureComponentManager has also set componentContext.
   */
  public boolean contextInjected;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final void ensureComponentManager() {
    // Runs the wrap once; later calls keep the wrapper and flag taken from the first host context.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The inner test under the lock keeps concurrent first calls to a single manager.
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
    // Without a host context and with contextInjected false, this gives null. When contextInjected
    // is true, the cached wrapper is still returned after detach.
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
    // Passes on the first attach, since no wrapper exists yet. Otherwise it throws
    // IllegalStateException if the wrapper's activity is not the new one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      NotificationFragment_GeneratedInjector injector = ((NotificationFragment_GeneratedInjector) generatedComponent());
      NotificationFragment uncheckedFragment = (NotificationFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory becomes the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone get a context through which the fragment's component can be
    // found.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is set before the lookup, so the other overload or a repeat attach skips it.
    if (!injectionDone) {
      injectionDone = true;
      NotificationFragment_GeneratedInjector injector = ((NotificationFragment_GeneratedInjector) generatedComponent());
      NotificationFragment uncheckedFragment = (NotificationFragment) this;
    }
  }


}
