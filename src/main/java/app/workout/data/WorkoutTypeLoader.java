/*
 * Adapts the owner DAO's fetchWorkoutTypes into a Function1 that hands the ArrayMap argument over
 * and returns Unit.
 */
package app.workout.data;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkoutTypeLoader implements Function1 {
    public final CommunityWorkoutDaoImpl owner;

    public WorkoutTypeLoader(CommunityWorkoutDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not an ArrayMap fails this cast with ClassCastException.
        this.owner.fetchWorkoutTypes((ArrayMap) p0);
        return Unit.INSTANCE;
    }
}
