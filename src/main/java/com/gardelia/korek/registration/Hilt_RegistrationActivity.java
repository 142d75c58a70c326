/*
 * Connects the registration activity base class to Hilt's activity component and to a
 * SavedStateHandleHolder for its view models. One ActivityComponentManager is made lazily under a
 * lock, and both the component and the holder come from it. The holder is taken in onCreate and
 * cleared in onDestroy.
 */
package com.gardelia.korek.registration;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.main.actions.ContextAvailableListener;

import com.gardelia.korek.base.BaseActivity;
import com.gardelia.korek.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RegistrationActivity<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
   public SavedStateHandleHolder savedStateHandleHolder;
   public boolean injected = false;
   public volatile ActivityComponentManager cachedComponentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_RegistrationActivity() {
      // Registered in the constructor so the listener is in place before the activity's context
      // becomes available, which happens ahead of onCreate.
      this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking over a volatile field, so concurrent callers share a single
      // manager.
      if (this.cachedComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.cachedComponentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The holder is only taken when the application itself provides Hilt components; otherwise
      // savedStateHandleHolder stays null.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // A fresh holder gets the activity's default creation extras
         if (holder.isInvalid()) {
            holder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Null when onCreate skipped the holder branch, so there is nothing to clear.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }
   }
}
