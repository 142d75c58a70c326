/*
 * Adds dependency-injection support to the rewards-purchased fragment through context wrapping and
 * a lazily built component. The first attach wraps the parent context in a FragmentContextWrapper
 * and records the FragmentGetContextFix setting. It then obtains the component from a
 * FragmentComponentManager and casts it to RewardsPurchasedFragmentInjector, only once per
 * instance. Afterwards getContext, the default ViewModel factory and the layout inflater all hand
 * out the wrapper or go through the component.
 */
package com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased;

import rewardspurchased.RewardsPurchasedFragmentInjector;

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

public abstract class Hilt_RewardsPurchasedFragment<T extends BaseViewModel>
  extends BaseFragment<T>
  implements GeneratedComponentManager<Object>
{
  /**
   * Captured once, at wrapper creation. It controls whether getContext still returns the wrapper
   * once the parent context is null.
   */
  public boolean disableGetContextFix;
  /**
   * Checked and set by both onAttach overloads, so whichever runs first does the injector lookup
   * and the other skips it.
   */
  public boolean injected;
  /**
   * Volatile, so a manager assigned under the lock is visible to readers on the unlocked path.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock;
  public FragmentContextWrapper contextWrapper;
  
  public Hilt_RewardsPurchasedFragment()
  {
    componentManagerLock = new Object();
    injected = false;
  }
  
  // The layout id is fixed; the argument is not used.
  public Hilt_RewardsPurchasedFragment(int paramInt)
  {
    super(2131558608);
    componentManagerLock = new Object();
    injected = false;
  }
  
  public final void initContextWrapper()
  {
    // The wrapper is created on the first call and kept. Later attaches compare against the
    // activity it was created for.
    if (contextWrapper == null)
    {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Outer check for speed, inner check for correctness: only one manager is created even if two
    // threads reach this point together.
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
    // If the parent context is null and the flag is false, as before attach, callers get null
    // instead of a wrapper over a null context.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass's factory is passed to DefaultViewModelFactories as the factory it builds on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    boolean bool;
    // Example: attaching first to activity A passes because the wrapper is null. Re-attaching to
    // activity B sees A through the stored wrapper, A differs from B, and checkState fails.
    if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      // Flag first, then lookup, so no re-entry through either onAttach overload repeats the
      // injector lookup.
      injected = true;
      // Throws ClassCastException if the component does not implement this injector interface.
      RewardsPurchasedFragmentInjector injector = (RewardsPurchasedFragmentInjector)generatedComponent();
      RewardsPurchasedFragment fragment = (RewardsPurchasedFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    // Here no check confirms that the new host matches the one behind an existing wrapper.
    super.onAttach(paramContext);
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      RewardsPurchasedFragmentInjector injector = (RewardsPurchasedFragmentInjector)generatedComponent();
      RewardsPurchasedFragment fragment = (RewardsPurchasedFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // The clone uses the wrapped context, so layouts this fragment inflates are built with it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
