/*
 * Attaches dependency-injection support to the history fragment. On attach, it wraps the parent
 * context in a FragmentContextWrapper and lazily creates a FragmentComponentManager, whose
 * component is cast to HistoryFragmentInjector the first time. Context lookups, the default
 * ViewModel factory and inflated layouts all pass through that wrapper. Callers therefore receive
 * the wrapped context only after one of the onAttach overloads has run.
 */
package com.gardelia.korek.mainPage.otherFragments.history;

import history.HistoryFragmentInjector;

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

public abstract class Hilt_HistoryFragment<T extends BaseViewModel>
  extends BaseFragment<T>
  implements GeneratedComponentManager<Object>
{
  /**
   * Copied from FragmentGetContextFix when the wrapper is created. It decides whether getContext
   * may still hand out the wrapper once the parent context is null.
   */
  public boolean disableGetContextFix;
  /**
   * Guards the injector lookup across both onAttach overloads, so a fragment that attaches twice
   * does it only once.
   */
  public boolean injected;
  /**
   * Volatile, which makes the unlocked read in generatedComponent see a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock;
  public FragmentContextWrapper contextWrapper;
  
  public Hilt_HistoryFragment()
  {
    componentManagerLock = new Object();
    injected = false;
  }
  
  // The layout id is fixed; the argument is not used.
  public Hilt_HistoryFragment(int paramInt)
  {
    super(2131558573);
    componentManagerLock = new Object();
    injected = false;
  }
  
  public final void initContextWrapper()
  {
    // Only the first call builds the wrapper. Later calls keep it, so the host captured here is
    // the one every later attach is compared against.
    if (contextWrapper == null)
    {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    // The first null test avoids locking on every call. The second, inside the lock, keeps two
    // threads that both saw null from creating separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock)
      {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  
  @Override
  public final Context getContext()
  {
    // With no parent context and the flag false, for example before the first attach, this returns
    // null rather than building a wrapper around null.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The base factory from the superclass is passed in for DefaultViewModelFactories to build on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    boolean bool;
    // Example: the fragment first attaches to activity A, so the wrapper is null and the check
    // passes. If it is then attached to activity B, findActivity returns A, which is not B, so
    // checkState fails.
    if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      // Marked before the component lookup, so a second attach through either overload does not
      // repeat it.
      injected = true;
      // A component that does not implement the injector interface makes this cast throw
      // ClassCastException.
      HistoryFragmentInjector injector = (HistoryFragmentInjector)generatedComponent();
      HistoryFragment fragment = (HistoryFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    // This overload skips the same-activity check done by onAttach(Activity).
    super.onAttach(paramContext);
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      HistoryFragmentInjector injector = (HistoryFragmentInjector)generatedComponent();
      HistoryFragment fragment = (HistoryFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // The cloned inflater carries the wrapped context, so views inflated from it see that context
    // rather than the raw one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
