/*
 * Base activity that wires itself into a Hilt activity component. The constructor queues a
 * one-time injection for when a context is available, and the component manager is built lazily on
 * first use. onCreate sets up the saved-state holder and onDestroy clears it. ViewModels come from
 * Hilt's activity factory wrapped around the default one.
 */
package app.ui.listeners2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    
    /**
     * Volatile, so a manager written inside the lock is visible to threads that read it without
     * locking.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder contextHolder;
    
    /**
     * Set by InjectionContextListener, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Registering in the constructor, before any lifecycle callback, means the listener is in
        // place when the context becomes available.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The outer null check skips locking once the manager exists. The inner check stops two
        // threads that both saw null from creating two managers.
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // This is skipped unless the application implements GeneratedComponentManager. In that case contextHolder
        // stays null, which onDestroy checks for.
        if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            contextHolder = holder;

            // Only a holder that reports itself invalid receives the default creation extras; a
            // valid holder is left as it is.
            if (holder.isInvalid()) {
                contextHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (contextHolder != null) {
            contextHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
