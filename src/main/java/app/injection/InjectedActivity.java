/*
 * Base activity that wires itself into Hilt. The constructor registers an ActivityInjector so
 * injection runs when the context becomes available. generatedComponent and the default view model
 * factory both go through one ActivityComponentManager, built lazily under componentLock and
 * shared by every later call. onCreate fetches the saved-state handle holder and onDestroy clears
 * it.
 */
package app.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.main.AuthenticatedUserActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class InjectedActivity extends AuthenticatedUserActivity implements ComponentHolder {
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager activityComponent;
    public SavedStateHandleHolder component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        // Registered in the constructor so it is in place before any context arrives;
        // ActivityInjector sets injected and performs the injection.
        addOnContextAvailableListener(new ActivityInjector(this));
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
        // The holder is fetched only when the application is itself a ComponentHolder; otherwise
        // component stays null and onDestroy skips clearing.
        if (getApplication() instanceof ComponentHolder) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.component = holder;
            // When the holder reports itself invalid, it is given this activity's default view
            // model creation extras.
            if (holder.isInvalid()) {
                this.component.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.component;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }
}
