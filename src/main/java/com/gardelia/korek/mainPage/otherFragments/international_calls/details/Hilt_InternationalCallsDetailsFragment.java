/*
 * Provides the international-calls details fragment with dependency injection wired into its
 * context and lifecycle. On attach it creates a single FragmentContextWrapper around the parent
 * context and, on first demand, a FragmentComponentManager. That manager's component is cast to
 * InternationalCallsDetailsFragmentInjector once per instance. getContext, the default ViewModel
 * factory and the layout inflater then work through the wrapper or the component, so they behave
 * differently before and after the first attach.
 */
package com.gardelia.korek.mainPage.otherFragments.international_calls.details;

import internationalcalls.InternationalCallsDetailsFragmentInjector;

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

public abstract class Hilt_InternationalCallsDetailsFragment<T extends BaseViewModel>
  extends BaseFragment<T>
  implements GeneratedComponentManager<Object>
{
  /**
   * Taken from FragmentGetContextFix when the wrapper is built. If it is true, getContext keeps
   * returning the wrapper after the parent context is gone.
   */
  public boolean disableGetContextFix;
  /**
   * Shared between the two onAttach overloads, so the injector lookup runs on the first attach
   * only, whichever overload it comes through.
   */
  public boolean injected;
  /**
   * Volatile, so the lock-free read in generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock;
  public FragmentContextWrapper contextWrapper;
  
  public Hilt_InternationalCallsDetailsFragment()
  {
    componentManagerLock = new Object();
    injected = false;
  }
  
  // The layout id is fixed; the argument is not used.
  public Hilt_InternationalCallsDetailsFragment(int paramInt)
  {
    super(2131558577);
    componentManagerLock = new Object();
    injected = false;
  }
  
  public final void initContextWrapper()
  {
    // Creates the wrapper on first use only. Keeping it allows onAttach(Activity) to detect a
    // later attach to a different activity.
    if (contextWrapper == null)
    {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the outer test avoids contention after setup, and the inner test
    // prevents a second manager when two threads race past the first check.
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
    // Before the first attach, the parent context is null and the flag false, so this returns null
    // instead of wrapping null.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // DefaultViewModelFactories receives the superclass factory as the one it builds on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    boolean bool;
    // Example: the first attach to activity A passes because no wrapper exists yet. Attaching the
    // same instance to activity B later finds A behind the wrapper, the two differ, and checkState
    // fails with the message below.
    if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      // The flag is set before the lookup, so any later attach through either overload skips this
      // block.
      injected = true;
      // If the component does not implement this injector interface, the cast throws
      // ClassCastException.
      InternationalCallsDetailsFragmentInjector injector = (InternationalCallsDetailsFragmentInjector)generatedComponent();
      InternationalCallsDetailsFragment fragment = (InternationalCallsDetailsFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    // This overload does not verify that the host matches the one stored behind an existing
    // wrapper.
    super.onAttach(paramContext);
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      InternationalCallsDetailsFragmentInjector injector = (InternationalCallsDetailsFragmentInjector)generatedComponent();
      InternationalCallsDetailsFragment fragment = (InternationalCallsDetailsFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Cloning with the wrapper gives every view inflated for this fragment the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
