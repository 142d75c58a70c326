/*
 * Base class for the ActiveNorroLor fragment that wires BaseFragment into Hilt's fragment
 * component. The first attach wraps the host context in a FragmentContextWrapper through
 * ensureComponentManager, and generatedComponent lazily makes the component manager under
 * componentLock. The overridden getContext, inflater and default ViewModel factory return or build
 * on these shared objects. Whichever onAttach overload runs first does the one component lookup,
 * tracked by injectionDone.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers;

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

import vasoffersinjection.ActiveNorroLorFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ActiveNorroLorFragment<T extends BaseViewModel> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * volatile because the unlocked fast path in generatedComponent reads it while another thread
   * may be assigning it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Prevents a repeat lookup when both onAttach overloads fire or the fragment is attached again.
   */
  public boolean injectionDone = false;

  public Hilt_ActiveNorroLorFragment() {
    super();
  }

  // The given layout id is ignored; the fragment always uses its own layout.
  public Hilt_ActiveNorroLorFragment(int contentLayoutId) {
    super(2131558608);
  }

  /**
   * Becomes true only in the same step that stores componentContext, so it never stands without a
   * wrapper.
   */
  public boolean contextInjected;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final void ensureComponentManager() {
    // Null check makes this idempotent: the wrapper and flag are fixed by the first host context
    // seen.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: a thread that waited on the lock finds the manager already made
      // and reuses it.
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
    // With no host context, this returns null unless contextInjected is true, in which case the
    // cached wrapper is returned.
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
    // A null wrapper passes on the first attach. A wrapper whose activity differs from the new
    // activity causes an IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      ActiveNorroLorFragment_GeneratedInjector injector = ((ActiveNorroLorFragment_GeneratedInjector) generatedComponent());
      ActiveNorroLorFragment uncheckedFragment = (ActiveNorroLorFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the inherited default, which it gets as a delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context lets views inflated for this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Because the flag flips before the lookup, a later attach by either path leaves it alone.
    if (!injectionDone) {
      injectionDone = true;
      ActiveNorroLorFragment_GeneratedInjector injector = ((ActiveNorroLorFragment_GeneratedInjector) generatedComponent());
      ActiveNorroLorFragment uncheckedFragment = (ActiveNorroLorFragment) this;
    }
  }


}
