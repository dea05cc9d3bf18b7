/*
 * Base activity that gives a deep-link activity its Hilt activity component. The constructor
 * registers a context listener that injects members, onCreate binds the saved-state holder, and
 * getDefaultViewModelProviderFactory routes view models through Hilt. One lazily built component
 * manager serves both generatedComponent and onCreate, and onDestroy clears the holder that
 * onCreate stored.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDeepLinkActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Guards creation of componentManager so that only one manager is built.
   */
  public final Object lock = new Object();

  /**
   * volatile so the unlocked null check in getComponentManager sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder contextHolder;

  /**
   * Set by DeepLinkContextListener on its first run to keep injection to a single call.
   */
  public boolean injected = false;

  public HiltDeepLinkActivity() {
    // The context-available callback fires during super.onCreate, so members are injected before
    // the subclass's onCreate body runs.
    addOnContextAvailableListener(new DeepLinkContextListener(this));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holderLocal = contextHolder;
    // Null when the application is not a GeneratedComponentManager, because onCreate then never
    // set it.
    if (holderLocal != null) {
      holderLocal.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    // Wraps the default factory so view models built for this activity can come from Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var app = getApplication();
    // Only a Hilt-generated application provides the parent component that the manager needs.
    if (app instanceof GeneratedComponentManager) {
      ActivityComponentManager manager = getComponentManager();
      SavedStateHandleHolder holderLocal = manager.getSavedStateHandleHolder();
      this.contextHolder = holderLocal;
      // The holder only takes the creation extras when it asks for them.
      if (holderLocal.isInvalid()) holderLocal.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two threads from each building one.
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
