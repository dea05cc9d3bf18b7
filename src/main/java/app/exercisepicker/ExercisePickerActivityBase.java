/*
 * Base activity for the exercise picker that wires Hilt dependency injection into an
 * AuthenticatedUserActivity. The constructor registers a listener that injects the activity once
 * its context becomes available. The component manager is created lazily under a lock and backs
 * generatedComponent. onCreate binds the saved-state holder that the manager provides, and
 * onDestroy clears it. View models from the default factory are built by Hilt's activity factory
 * wrapped around the superclass factory.
 */
package app.exercisepicker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.ui.main.AuthenticatedUserActivity;

public abstract class ExercisePickerActivityBase extends AuthenticatedUserActivity implements ComponentHolder {
    public SavedStateHandleHolder creationExtrasHolder;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published instance.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public boolean injected;
    public final Object componentLock = new Object();

    public ExercisePickerActivityBase() {
        injected = false;
        addOnContextAvailableListener(new ExercisePickerActivityContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    /** False once the activity is finishing, e.g. when no signed-in user could be loaded. */
    public boolean canShowContent() {
        return !isFinishing();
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
        // The holder is taken only when the application itself holds a component; otherwise
        // creationExtrasHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof ComponentHolder) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.creationExtrasHolder = holder;
            // An invalid holder is filled with the activity's default view model creation extras.
            if (holder.isInvalid()) {
                this.creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.creationExtrasHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
