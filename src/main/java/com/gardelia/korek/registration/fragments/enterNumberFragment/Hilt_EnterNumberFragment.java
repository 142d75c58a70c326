/*
 * Connects the enter-number fragment base class to Hilt's fragment component so subclasses can get
 * dependencies and Hilt-built view models. The fragment's context is swapped for a wrapper tied to
 * this fragment, built lazily and kept, and the layout inflater is routed through a wrapper as
 * well. One FragmentComponentManager, made on first demand under a lock, supplies the component.
 * Each attach builds the wrapper, checks that a repeat attach comes from the same activity, and
 * requests the component once.
 */
package com.gardelia.korek.registration.fragments.enterNumberFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import registration.enternumber.EnterNumberFragmentComponent;

import com.gardelia.korek.base.BaseFragment;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EnterNumberFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean contextFixDisabled;
   /**
    * Set on the first attach so the component is requested only once, even when both onAttach
    * overloads run for the same attach.
    */
   public boolean injected = false;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_EnterNumberFragment() {
   }

   // Always inflates this fragment's own layout, whatever id is passed.
   public Hilt_EnterNumberFragment(int layoutId) {
      super(2131558565);
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked test skips the lock after the first call, and the
      // locked recheck stops two threads from each making a manager; the field is volatile so a
      // reader never sees a half-built one.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before the first attach contextFixDisabled is still false, so a missing base context
      // returns null rather than a wrapper built on nothing; after detach the flag decides whether
      // the old wrapper is still returned.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper context = this.componentContext;
      boolean sameActivity;
      if (context == null || FragmentComponentManager.findActivity(context) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Throws with this message when the fragment, still holding one activity's wrapper, is
      // attached to a different activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // Fetching and casting the component builds it for this fragment; the cast throws if the
      // component is not an EnterNumberFragmentComponent.
      if (!this.injected) {
         this.injected = true;
         ((EnterNumberFragmentComponent)this.generatedComponent()).getClass();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((EnterNumberFragmentComponent)this.generatedComponent()).getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the clone see a wrapper bound to this fragment instead of the plain
      // activity context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
