/*
 * Dependency-injection base activity for the splash screen. The constructor registers a listener
 * that injects the activity once a context is available. An ActivityComponentManager is created
 * lazily under a lock, and the default ViewModel factory is routed through Hilt. onCreate may
 * store creation extras in the component's saved-state holder, and onDestroy clears that holder if
 * one was captured.
 */
package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SplashActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Saved-state holder captured in onCreate. It stays null when the application is not a
     * GeneratedComponentManager, and onDestroy then skips clearing.
     */
    public SavedStateHandleHolder componentManager;
    public SplashActivityBase() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new SplashContextListener(this));
    }
    /**
     * Volatile so the double-checked locking in getActivityComponent hands a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentImpl;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final ActivityComponentManager getActivityComponent() {
        // The lock is taken only while the manager is still null, and the inner check stops a
        // second manager from being created.
        if (componentImpl == null) {
            synchronized (componentLock) {
                if (componentImpl == null) {
                    componentImpl = new ActivityComponentManager(this);
                }
            }
        }
        return componentImpl;
    }
    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation extras are stored only when the application also implements
        // GeneratedComponentManager and the holder asks for them. onDestroy clears them.
        if (getApplication() instanceof GeneratedComponentManager && (componentManager = getActivityComponent().getSavedStateHandleHolder()).isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local before the null check, so the check and the clear act on the same
        // reference.
        SavedStateHandleHolder generatedComponentManager = this.componentManager;
        if (generatedComponentManager != null) {
            generatedComponentManager.clear();
        }
    }
}
