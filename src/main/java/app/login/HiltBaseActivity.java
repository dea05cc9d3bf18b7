/*
 * Base activity for Hilt injection of LoginActivity. The constructor registers ActivityInjector,
 * which asks generatedComponent for the component when the context first becomes available;
 * componentManager builds that component lazily and only once. onCreate fetches a
 * SavedStateHandleHolder from the manager, onDestroy clears it, and the default view-model factory
 * is the superclass one wrapped by Hilt.
 */
package app.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in componentManager sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object componentLock;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder injectionContext;
    /**
     * Read and set only by ActivityInjector, keeping injection to one run per instance.
     */
    public boolean injected;

    public HiltBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so that racing callers share one manager.
                if (this.component == null) {
                    this.component = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // injectionContext stays null unless the application implements GeneratedComponentManager, and onDestroy
        // allows for that.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.injectionContext = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder receives this activity's default creation extras; a valid one is
            // left as it is.
            if (this.injectionContext.isInvalid()) {
                this.injectionContext.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final dagger.hilt.android.internal.managers.SavedStateHandleHolder injectionContext = this.injectionContext;
        if (injectionContext != null) {
            injectionContext.clear();
        }
    }
}
