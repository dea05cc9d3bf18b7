package app.components;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Entry points of the activity-retained component.
 */
public final class RetainedComponents {

    private RetainedComponents() {
    }

    /**
     * getViewModel returns the retained lifecycle, which is also what Hilt clears when the
     * activity's retained view model is cleared.
     */
    public interface StateEntryPoint
            extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle getViewModel();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return getViewModel();
        }
    }
}
