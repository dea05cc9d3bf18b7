/*
 * Gives the edit custom workout activity its Hilt activity component. The constructor registers
 * InjectOnContextListener to run once the activity's context is available. getComponentHolder
 * lazily creates one ActivityComponentManager per activity, and generatedComponent reads the
 * component from it. onCreate takes the saved-state holder from that manager, and onDestroy clears
 * it.
 */
package app.customedit;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.main.AuthenticatedUserActivity;

public abstract class EditCustomWorkoutBaseActivity extends AuthenticatedUserActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in getComponentHolder publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHolder;

    public EditCustomWorkoutBaseActivity() {
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the inherited factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, this is skipped and
        // savedStateHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder createHolder = getComponentHolder().getSavedStateHandleHolder();
            this.savedStateHolder = createHolder;
            // Extras are set only while the holder is invalid, and they come from this activity's
            // default creation extras.
            if (createHolder.isInvalid()) {
                SavedStateHandleHolder activityComponentHolder = this.savedStateHolder;
                activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.savedStateHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentHolder() {
        // Checked again inside the lock, so two threads that both pass the first check still
        // create only one manager.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }
}
