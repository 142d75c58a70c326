/*
 * Adds Hilt support to a BaseFragment. A FragmentComponentManager, created lazily under a lock,
 * supplies the component. getContext and the layout inflater hand out context wrappers tied to
 * this fragment, and Hilt's fragment factory wraps the default ViewModel factory. Both onAttach
 * overloads build the wrapper and look up the component only on the first attach. The Activity
 * overload also rejects an attach to a different activity.
 */
package com.gardelia.korek.mainPage.fragments.homePage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import homepage.NewsDetailsFragmentInjector;

public abstract class Hilt_NewsDetailsFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Made once by ensureComponentContext and reused afterward. Being non-null is how
   * onAttach(Activity) learns of an earlier attach.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stores the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
   * getContext still returns the wrapper after super.getContext() turns null.
   */
  public boolean hasBaseContext;

  public boolean injected = false;

  public Hilt_NewsDetailsFragment() {}

  // The layout is fixed; the argument is not used.
  public Hilt_NewsDetailsFragment(int contentLayoutId) {
    super(2131558586);
  }

  public final void ensureComponentContext() {
    // Only the first call wraps the host context. Later calls leave the wrapper and the flag
    // unchanged, so the first call has to come while attached.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only with no host context and the flag false. After detach with the flag true,
    // the cached wrapper comes back.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // Holds when no wrapper exists yet or the wrapper's activity is this same one; otherwise the
    // check fails with the message.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureComponentContext();
    // The flag is set before the lookup, so the block runs at most once, even across both onAttach
    // overloads.
    if (!injected) {
      injected = true;
      // First attach only: checks that the component is this fragment's injector.
      NewsDetailsFragmentInjector injector = (NewsDetailsFragmentInjector) generatedComponent();
      NewsDetailsFragment fragment = (NewsDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This overload skips the activity comparison that onAttach(Activity) performs.
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // First attach only: checks that the component is this fragment's injector.
      NewsDetailsFragmentInjector injector = (NewsDetailsFragmentInjector) generatedComponent();
      NewsDetailsFragment fragment = (NewsDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around it, so views inflated through it get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field is read without locking. The lock guards only the creation of the single
    // manager this fragment uses.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
          .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
