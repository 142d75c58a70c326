/*
 * Base class for the summary fragment that hooks BaseFragment into Hilt's fragment component.
 * ensureComponentManager lazily wraps the host context once, and generatedComponent creates the
 * component manager on first use under componentLock. getContext, onGetLayoutInflater and the
 * default ViewModel factory reuse those objects. Both onAttach overloads share injectionDone, so
 * only the first attach does the component lookup.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary;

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

import summaryinjection.SummaryFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SummaryFragment<T extends BaseViewModel> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * volatile so a manager set under the lock is seen by readers that check it without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped on the first attach from either overload and never reset, so later attaches do nothing
   * here.
   */
  public boolean injectionDone = false;

  public Hilt_SummaryFragment() {
    super();
  }

  // The given layout id is ignored; the fragment always uses its own layout.
  public Hilt_SummaryFragment(int contentLayoutId) {
    super(2131558585);
  }

  /**
   * Only assigned together with componentContext, so true implies a wrapper is cached.
   */
  public boolean contextInjected;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final void ensureComponentManager() {
    // Guarded by the null check: the wrapper and flag come from the context at first attach and
    // are not rebuilt.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Re-testing inside the lock keeps two racing callers from each creating a manager.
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
    // Returns null only when there is no host context and no cached wrapper flagged for reuse.
    // Otherwise it returns the wrapper, creating it first if needed.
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
    // Throws IllegalStateException when an existing wrapper belongs to an activity other than the
    // one now attaching; the first attach passes because the wrapper is null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      SummaryFragment_GeneratedInjector injector = ((SummaryFragment_GeneratedInjector) generatedComponent());
      SummaryFragment uncheckedFragment = (SummaryFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the inherited one, which is passed as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-aware context, so inflated views see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Setting the flag before the lookup means a second attach through either overload skips this
    // block.
    if (!injectionDone) {
      injectionDone = true;
      SummaryFragment_GeneratedInjector injector = ((SummaryFragment_GeneratedInjector) generatedComponent());
      SummaryFragment uncheckedFragment = (SummaryFragment) this;
    }
  }


}
