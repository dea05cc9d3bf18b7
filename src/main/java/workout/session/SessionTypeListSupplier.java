package workout.session;

import java.util.Arrays;

import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Returns every WorkoutSessionType in declaration order, except that the two custom types are
 * placed last.
 */
public final class SessionTypeListSupplier implements Function0 {

    @Override
    public final Object invoke() {
        ArrayList arrayListOfValues = new ArrayList(Arrays.asList(WorkoutSessionType.values()));
        // the custom session types are moved to the end of the list
        arrayListOfValues.remove(WorkoutSessionType.EvroTix);
        arrayListOfValues.add(WorkoutSessionType.EvroTix);
        // Moved after EvroTix, so CustomPlan ends up last. Swapping these two pairs would
        // swap their final order.
        arrayListOfValues.remove(WorkoutSessionType.CustomPlan);
        arrayListOfValues.add(WorkoutSessionType.CustomPlan);
        // toArray with a zero-length array returns a new array of the right size, typed as
        // WorkoutSessionType.
        return (WorkoutSessionType[]) arrayListOfValues.toArray(new WorkoutSessionType[0]);
    }
}
