/*
 * Gives an activity Hilt dependency-injection support. An ActivityComponentManager, created lazily
 * under a lock, supplies the component, and Hilt's activity factory wraps the default ViewModel
 * factory. A SavedStateHandleHolder is taken in onCreate and cleared in onDestroy. The constructor
 * registers a ContextAvailableListener built with this activity.
 */
package com.gardelia.korek.mainPage;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gardelia.korek.base.BaseViewModel;
import com.gardelia.korek.base.DrawerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.main.actions.ContextAvailableListener;

public abstract class Hilt_MainActivity<T extends BaseViewModel> extends DrawerActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in getComponentManager hands a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;


  public Hilt_MainActivity(){
    super();
    addOnContextAvailableListener(new ContextAvailableListener(this, 0));
  }

  public SavedStateHandleHolder viewModelHolder;

  public final ActivityComponentManager getComponentManager() {
    // The unlocked check skips locking once the manager exists. The check repeated inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application application = getApplication();
    // If the Application is not a component manager, viewModelHolder stays null, and the null
    // check in onDestroy depends on that.
    if (application instanceof GeneratedComponentManager) {
        viewModelHolder = getComponentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid.
        if (viewModelHolder.isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
        viewModelHolder.clear();
    }
  }
}
