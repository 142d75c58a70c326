/*
 * Supplies the redeemable-points fragment with dependency-injection hooks layered on BaseFragment.
 * When the fragment attaches, it stores a FragmentContextWrapper around the parent context and
 * builds a FragmentComponentManager on demand. The component is cast to
 * RedeemablePointsFragmentInjector once, guarded by a flag shared by both attach paths.
 * getContext, the ViewModel factory and the layout inflater then expose the wrapper or component
 * rather than the bare fragment context.
 */
package com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points;

import redeemablepoints.RedeemablePointsFragmentInjector;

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

public abstract class Hilt_RedeemablePointsFragment<T extends BaseViewModel>
  extends BaseFragment<T>
  implements GeneratedComponentManager<Object>
{
  /**
   * Set together with the wrapper and never changed afterwards. When it is true, getContext keeps
   * returning the wrapper while the fragment has no parent context.
   */
  public boolean disableGetContextFix;
  /**
   * One flag for both onAttach overloads, so the injector lookup cannot happen twice on the same
   * instance.
   */
  public boolean injected;
  /**
   * Volatile, so threads that skip the lock in generatedComponent still see a completely built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock;
  public FragmentContextWrapper contextWrapper;
  
  public Hilt_RedeemablePointsFragment()
  {
    componentManagerLock = new Object();
    injected = false;
  }
  
  // The layout id is fixed; the argument is not used.
  public Hilt_RedeemablePointsFragment(int paramInt)
  {
    super(2131558608);
    componentManagerLock = new Object();
    injected = false;
  }
  
  public final void initContextWrapper()
  {
    // A non-null wrapper means the fragment has attached before. Its stored activity is what
    // onAttach(Activity) checks a new host against.
    if (contextWrapper == null)
    {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the lock is taken only while no manager exists, and the repeated
    // test inside it ensures a single manager is created.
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
    // Returns null when there is no parent context, as before the first attach, unless the fix
    // flag was turned off.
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
    // Example: the first attach to activity A passes because no wrapper exists yet. A second
    // attach to activity B finds A behind the wrapper, A is not B, and checkState fails with the
    // message below.
    if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      // Setting the flag before the component lookup means the other onAttach overload will not
      // run it again.
      injected = true;
      // This cast throws ClassCastException if the component lacks the injector interface.
      RedeemablePointsFragmentInjector injector = (RedeemablePointsFragmentInjector)generatedComponent();
      RedeemablePointsFragment fragment = (RedeemablePointsFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    // No host-consistency check runs here, in contrast to onAttach(Activity).
    super.onAttach(paramContext);
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      RedeemablePointsFragmentInjector injector = (RedeemablePointsFragmentInjector)generatedComponent();
      RedeemablePointsFragment fragment = (RedeemablePointsFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Wraps the inflater's context so views inflated for this fragment are created with the
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
