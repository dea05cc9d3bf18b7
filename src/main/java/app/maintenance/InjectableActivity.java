/*
 * Base activity for MaintenanceModeActivity that hooks into Hilt. The constructor registers a
 * listener that injects the activity once a context is available, and generatedComponent lazily
 * builds a single ActivityComponentManager. onCreate and onDestroy set up and clear the
 * SavedStateHandleHolder that view model creation extras go through.
 */
package app.maintenance;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, together with the lock in componentManager(), so that only one manager is created
     * even when first calls race.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder extrasHolder;
    public boolean injected = false;

    public InjectableActivity() {
        super();
        // ComponentActivity dispatches this listener from its own onCreate, so injection happens
        // inside super.onCreate, before the rest of this onCreate runs.
        addOnContextAvailableListener(new MaintenanceInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped when the Application is not a component manager, which leaves extrasHolder null;
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = this.componentManager();
            extrasHolder = componentManager.getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
