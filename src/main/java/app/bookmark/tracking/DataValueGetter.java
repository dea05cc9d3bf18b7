package app.bookmark.tracking;

import app.plan4.WorkoutOverviewDataModel;

import kotlin.jvm.functions.Function1;

// Returns the id of a workout overview model.
public final class DataValueGetter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a WorkoutOverviewDataModel.
        return ((WorkoutOverviewDataModel) obj).getId();
    }
}
