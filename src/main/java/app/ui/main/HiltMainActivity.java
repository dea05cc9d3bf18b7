/*
 * Base activity that gives MainActivity its Hilt activity component on top of
 * AuthenticatedUserActivity. The constructor registers MainActivityContextListener for injection,
 * onCreate binds the saved-state holder, and the view-model factory is routed through Hilt. A
 * lazily built component manager is shared by generatedComponent and onCreate, and onDestroy
 * clears the holder onCreate stored.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMainActivity extends AuthenticatedUserActivity implements GeneratedComponentManager<Object> {
  /**
   * Lock object used only to build componentManager once.
   */
  public final Object lock = new Object();

  /**
   * volatile so the check outside the lock sees a complete manager.
   */
  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder contextHolder;

  /**
   * Flipped by MainActivityContextListener so injection happens once.
   */
  public boolean injected = false;

  public HiltMainActivity() {
    // Injection runs from this listener during super.onCreate, ahead of the subclass's onCreate
    // body.
    addOnContextAvailableListener(new MainActivityContextListener(this));
  }

  /**
   * Not final here, unlike the deep-link base, so subclasses may extend destruction.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holderLocal = contextHolder;
    // Stays null when onCreate skipped the holder because the application is not a component
    // manager.
    if (holderLocal != null) {
      holderLocal.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    // Wraps the default factory so Hilt can supply this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var app = getApplication();
    if (app instanceof GeneratedComponentManager) {
      ActivityComponentManager manager = getComponentManager();
      SavedStateHandleHolder holderLocal = manager.getSavedStateHandleHolder();
      this.contextHolder = holderLocal;
      // The holder only takes the creation extras when it asks for them.
      if (holderLocal.isInvalid()) holderLocal.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking builds the manager at most once even across threads.
    if (componentManager == null) {
      synchronized (lock) {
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
}
