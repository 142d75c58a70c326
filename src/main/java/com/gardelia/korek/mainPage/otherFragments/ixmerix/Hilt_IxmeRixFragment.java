/*
 * Base class for the IxmeRix fragment that connects BaseFragment to Hilt's fragment component. On
 * attach, ensureComponentManager wraps the host context in a FragmentContextWrapper once, and
 * generatedComponent builds the component lazily under componentLock. getContext, the layout
 * inflater and the default ViewModel factory all go through these shared objects. Either onAttach
 * overload may run first, and injectionDone makes the component lookup happen only once per
 * instance.
 */
package com.gardelia.korek.mainPage.otherFragments.ixmerix;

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

import offerhistoryinjection.IxmeRixFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_IxmeRixFragment<T extends BaseViewModel> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Written once under componentLock but read without it; volatile makes a finished manager
   * visible to threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads, so whichever runs first claims the component step and the
   * other skips it.
   */
  public boolean injectionDone = false;

  public Hilt_IxmeRixFragment() {
    super();
  }

  // The given layout id is ignored; the fragment always uses its own layout.
  public Hilt_IxmeRixFragment(int contentLayoutId) {
    super(2131558589);
  }

  /**
   * Set only next to componentContext in ensureComponentManager, so a true value means the wrapper
   * already exists.
   */
  public boolean contextInjected;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final void ensureComponentManager() {
    // Wraps at most once: after this, componentContext stays non-null, so a later attach keeps the
    // first wrapper and the first flag value.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null test inside the lock stops two threads that both saw null from building
      // two managers.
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
    // Before attach, this returns null like a plain fragment. With contextInjected true, the
    // earlier wrapper is returned even after the host context is gone.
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
    // With no wrapper yet the check passes. Otherwise it compares the wrapper's activity with the
    // new one and throws IllegalStateException on a mismatch.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      IxmeRixFragment_GeneratedInjector injector = ((IxmeRixFragment_GeneratedInjector) generatedComponent());
      IxmeRixFragment uncheckedFragment = (IxmeRixFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed as the delegate that Hilt's factory builds on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into a wrapper lets views inflated here find the fragment's component through their
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // This overload skips the activity check; setting the flag before the lookup keeps a second
    // attach from repeating it.
    if (!injectionDone) {
      injectionDone = true;
      IxmeRixFragment_GeneratedInjector injector = ((IxmeRixFragment_GeneratedInjector) generatedComponent());
      IxmeRixFragment uncheckedFragment = (IxmeRixFragment) this;
    }
  }


}
