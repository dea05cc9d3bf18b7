/*
 * Gives an activity its Hilt wiring: a component manager created lazily and only once, a listener
 * that injects the activity when its context becomes available, a view-model factory wrapped by
 * Hilt, and a SavedStateHandleHolder kept from onCreate until onDestroy. The listener added in the
 * constructor calls generatedComponent, which creates the manager on first use.
 */
package app.config;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ForceUpdateBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread passing the unlocked null check in componentManager sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager component;
    public SavedStateHandleHolder injectionContext;
    public final Object componentLock = new Object();
    /**
     * Set by ForceUpdateInjectListener so that injection runs only once per instance.
     */
    public boolean injected;

    public ForceUpdateBaseActivity() {
        injected = false;
        addOnContextAvailableListener(new ForceUpdateInjectListener(this));
    }

    public final ActivityComponentManager componentManager() {
        // The second null check under componentLock keeps two racing threads from building two
        // managers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GeneratedComponentManager) {
            injectionContext = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a valid holder is
            // left unchanged.
            if (injectionContext.isInvalid()) {
                injectionContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder injectionContext = this.injectionContext;
        if (injectionContext != null) {
            injectionContext.clear();
        }
    }
}
