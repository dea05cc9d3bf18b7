/*
 * Base activity that attaches itself to Hilt's generated activity component. The constructor
 * registers a context listener, and the component manager is created lazily on first use. In
 * onCreate the activity takes a SavedStateHandleHolder from that manager, but only when the
 * Application is itself a component manager. The default ViewModel factory is routed through Hilt.
 * onDestroy clears the holder taken in onCreate, tying it to this activity's lifetime.
 */
package app.personaltrainer.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentHolder;
    /**
     * volatile is required by the double-checked locking in componentManager(); without it another
     * thread could see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available.
     */
    public ComponentActivity() {
        addOnContextAvailableListener(new ComponentContextListener(this));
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the Application is not a component manager, componentHolder stays null, and
        // onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder createHolder = componentManager().getSavedStateHandleHolder();
            this.componentHolder = createHolder;
            if (createHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.componentHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
