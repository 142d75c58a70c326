/*
 * Prepares the add-validity fragment's BaseFragment base for Hilt injection. Attaching builds one
 * context wrapper per instance. Only on the first attach does it cast the fragment component to
 * AddValidityEntryPoint, so attach fails if the component does not implement it. getContext,
 * cloned layout inflaters and the default view-model factory all go through Hilt, and the
 * component manager behind generatedComponent is created once and shared.
 */
package com.gardelia.korek.mainPage.otherFragments.purchase.validity;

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

import validityinjector.AddValidityEntryPoint;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddValidityFragment<T extends BaseViewModel>
    extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentContext;

  public boolean disableContextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards the entry-point cast; it is set once and never cleared, so both onAttach overloads and
   * any later reattach share a single check.
   */
  public boolean injected = false;

  public Hilt_AddValidityFragment() {}

  // The layout is fixed; the argument is not used.
  public Hilt_AddValidityFragment(int contentLayoutId) {
    super(2131558544);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentContext = this.componentContext;
    // Compares activities, not contexts: the wrapper from an earlier attach must resolve to the
    // same activity as the new one, otherwise attach fails with the message below.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AddValidityEntryPoint) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AddValidityEntryPoint) generatedComponent()).getClass();
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated against the same host context as the wrapper and fixed from then on, like the
      // wrapper itself.
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment normally reports no context; only when the fix flag is true does it keep
    // returning the old wrapper.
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
    // cloneInContext leaves the base class's inflater as it is and returns a new one whose context
    // is a wrapper built from that inflater and this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
