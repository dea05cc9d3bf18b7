/*
 * Base activity that supplies a lazily built Hilt component for dependency injection. The
 * constructor registers an ActivityContextListener, which injects once the context arrives. Both
 * that path and onCreate reach the component manager through getComponentManager(), which builds
 * it only once. onCreate fetches the saved-state holder only when the application is itself a
 * component manager, and onDestroy clears that holder.
 */
package app.intro;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public boolean injected = false;

    public final Object componentLock = new Object();

    /**
     * Declared volatile so that a thread passing the unlocked null check sees a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public SavedStateHandleHolder componentContext;

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            componentContext = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is seeded with the default view model creation extras before
            // anything reads it.
            if (componentContext.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application was not a component manager, so there is
        // nothing to clear.
        if (componentContext != null) {
            componentContext.clear();
        }
    }

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's helper receives the framework's default factory and uses it as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
