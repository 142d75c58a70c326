/*
 * Connects the current survey fragment to Hilt. onAttach builds a context wrapper once from the
 * host context and casts the component from a lazily created manager to
 * SurveyCurrentFragmentInjector. getContext returns that wrapper, and the layout inflater is
 * cloned with a wrapper bound to this fragment so inflated views can find the component. View
 * model creation is routed through Hilt's fragment factory.
 */
package com.gardelia.korek.mainPage.otherFragments.survey.current;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import surveycurrent.SurveyCurrentFragmentInjector;

public abstract class Hilt_SurveyCurrentFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Created once under componentManagerLock; volatile so the fast path outside the lock reads a
   * complete object.
   */
  public volatile FragmentComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Set alongside the wrapper; true lets getContext return the wrapper even without a base
   * context.
   */
  public boolean disableGetContextFallback;

  /**
   * Stops the injector lookup from running twice when both onAttach overloads are called.
   */
  public boolean injected = false;

  public Hilt_SurveyCurrentFragment() {}

  public Hilt_SurveyCurrentFragment(int layoutId) {
    // The passed id is ignored; this screen always uses its own layout.
    super(2131558612);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // The wrapper is null on a first attach, so the check passes; on later attaches the activity
    // must match.
    Preconditions.checkState(componentManager ==  null
            || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      // A component of any other type makes this cast throw ClassCastException.
      SurveyCurrentFragmentInjector injector = (SurveyCurrentFragmentInjector) generatedComponent();
      SurveyCurrentFragment surveyCurrentFragment = (SurveyCurrentFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      SurveyCurrentFragmentInjector injector = (SurveyCurrentFragmentInjector) generatedComponent();
      SurveyCurrentFragment surveyCurrentFragment = (SurveyCurrentFragment) this;
      injector.getClass();
    }
  }

  // Wraps the base context once so that the fragment's component can be reached from it.
  public final void initComponentManager() {
    if (componentManager ==  null) {
      Context context = super.getContext();
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Read from the same host context the wrapper was built on, at the same moment.
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (activityComponentManager ==  null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager ==  null) {
          activityComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return activityComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Unattached fragments get null because the base context is null and the flag starts false.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper bound to this fragment, so inflated views can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's fragment factory returned here.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
