/*
 * Gives EmailQrCodeFragment, the type this class casts itself to, its Hilt hooks: a wrapper around
 * the host context bound to this fragment, a lazily created component manager, and a view-model
 * factory supplied through Hilt. Attaching builds the wrapper first via ensureComponentManager,
 * then obtains the component through generatedComponent and runs the injection step a single time.
 * The wrappers returned by getContext and onGetLayoutInflater depend on that attach having
 * happened while a host is present.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import esimemail.EmailQrCodeFragmentInjector;

/** Hilt base class of {@link EmailQrCodeFragment}. */
public abstract class Hilt_EmailQrCodeFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked read in generatedComponent sees a fully published manager;
   * written only inside componentLock.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public FragmentContextWrapper componentManager;

  /**
   * Only ensureComponentManager sets this, at the same time as componentManager, so a true value
   * implies the wrapper is present.
   */
  public boolean contextFixDisabled;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_EmailQrCodeFragment() {}

  // The layout is always this fragment's own; the argument is not used.
  public Hilt_EmailQrCodeFragment(int layId) {
    super(2131558564);
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach super.getContext() is null; if the flag is false this returns null,
    // and if it is true it falls through and returns the wrapper made on the earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // A null wrapper means first attach and passes; otherwise the activity found behind the
    // existing wrapper must be this same activity, or an IllegalStateException carries the message
    // below.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // No members are injected; only the casts and the null check remain.
      EmailQrCodeFragmentInjector injector = (EmailQrCodeFragmentInjector) generatedComponent();
      EmailQrCodeFragment fragment = (EmailQrCodeFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is common to both onAttach overloads, so the injection block runs once however many
    // attach calls arrive.
    if (!injected) {
      injected = true;
      // No members are injected; only the casts and the null check remain.
      EmailQrCodeFragmentInjector injector = (EmailQrCodeFragmentInjector) generatedComponent();
      EmailQrCodeFragment fragment = (EmailQrCodeFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper bound to this fragment, so views it inflates resolve
    // their context through the fragment rather than the activity alone.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first null check avoids locking after creation; the repeat check under componentLock
    // keeps concurrent first calls from building two managers.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }
}
