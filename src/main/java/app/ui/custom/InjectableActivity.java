/*
 * Base activity that wires Hilt injection. The constructor registers ActivityContextListener, so
 * injection runs when the context becomes available. getComponentManager creates one
 * ActivityComponentManager per activity on first use, and generatedComponent reads through it.
 * onCreate hands view model creation extras to the saved-state holder, and onDestroy clears that
 * holder.
 */
package app.ui.custom;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.main.AuthenticatedUserActivity;

public abstract class InjectableActivity extends AuthenticatedUserActivity implements GeneratedComponentManager<Object> {
    /**
     * Assigned only in onCreate, and only when the application is a GeneratedComponentManager;
     * otherwise it stays null, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder creationExtrasHolder;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * Read and set by ActivityContextListener to keep injection to one run.
     */
    public boolean injected;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor, so the listener is in place before onCreate dispatches
        // context availability.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched and stored inside the condition; extras are set only when the
        // holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (creationExtrasHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = creationExtrasHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * second check under lock stops two threads from both creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

}
