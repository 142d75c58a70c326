/*
 * Gives the spin-and-win fragment its dependency-injection plumbing on top of BaseFragment. When
 * the fragment attaches, it wraps the host context in a FragmentContextWrapper, creates a
 * FragmentComponentManager on first use and casts that manager's component to
 * SpinAndWinFragmentInjector once. getContext, the default ViewModel factory and the layout
 * inflater are all routed through the wrapper or the component. The wrapper exists only after an
 * onAttach overload has run with a non-null parent context.
 */
package com.gardelia.korek.mainPage.otherFragments.games.spin_and_win;

import spinandwin.SpinAndWinFragmentInjector;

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

public abstract class Hilt_SpinAndWinFragment<T extends BaseViewModel>
  extends BaseFragment<T>
  implements GeneratedComponentManager<Object>
{
  /**
   * Read once, when the wrapper is first built. When it is true, getContext keeps returning the
   * stored wrapper even after the parent context has become null.
   */
  public boolean disableGetContextFix;
  /**
   * Shared by both onAttach overloads, so the injector lookup runs at most once per instance even
   * if the fragment is attached again.
   */
  public boolean injected;
  /**
   * Volatile, so a manager published by one thread in generatedComponent is seen fully built by
   * other threads without taking the lock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock;
  public FragmentContextWrapper contextWrapper;
  
  public Hilt_SpinAndWinFragment()
  {
    componentManagerLock = new Object();
    injected = false;
  }
  
  // The layout id is fixed; the argument is not used.
  public Hilt_SpinAndWinFragment(int paramInt)
  {
    super(2131558609);
    componentManagerLock = new Object();
    injected = false;
  }
  
  public final void initContextWrapper()
  {
    // The wrapper is built only once and later attaches reuse it. That reuse is what lets
    // onAttach(Activity) compare the stored activity with a new one.
    if (contextWrapper == null)
    {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two racing threads from each creating a manager.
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
    // Before the first attach the parent context is null and the flag is still false. In that case
    // callers get null instead of a wrapper built on a null context.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass factory is handed to DefaultViewModelFactories as the factory it builds on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    boolean bool;
    // Example: on the first attach to activity A there is no wrapper yet, so the check passes. A
    // later attach to activity B finds A behind the stored wrapper, A differs from B, and
    // checkState fails with the message below.
    if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      // Set before the component is fetched, so a later call into either onAttach overload skips
      // this block.
      injected = true;
      // The cast throws ClassCastException if the component does not implement the injector
      // interface.
      SpinAndWinFragmentInjector injector = (SpinAndWinFragmentInjector)generatedComponent();
      SpinAndWinFragment fragment = (SpinAndWinFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    // Unlike the Activity overload, this path does not check that the host matches the one behind
    // an existing wrapper.
    super.onAttach(paramContext);
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      SpinAndWinFragmentInjector injector = (SpinAndWinFragmentInjector)generatedComponent();
      SpinAndWinFragment fragment = (SpinAndWinFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Cloning the inflater with the wrapper makes views inflated for this fragment receive the
    // wrapped context instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
