package app.components;

import app.di.ViewModelComponentBuilder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Entry points of the activity-retained component that lead to the activity-level components.
 */
public final class ActivityComponents {

    private ActivityComponents() {
    }

    /**
     * The activity component builder that ActivityComponentManager asks for, plus the view model
     * component builder that the activity component hands to the view model factories.
     */
    public interface BuilderEntryPoint extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        ViewModelComponentBuilder newBuilder();
    }
}
