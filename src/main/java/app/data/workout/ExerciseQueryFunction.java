/*
 * Adapter that Room's withTransaction calls with a Continuation. invoke forwards the DAO and the
 * stored DoubleBuffer arguments to the static WorkoutExerciseSyncer.runSync, so that sync body
 * runs inside the transaction opened by sync().
 */
package app.data.workout;

import app.contentsync.DoubleBuffer;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ExerciseQueryFunction implements Function1 {
    public final WorkoutExerciseDaoImpl workoutExerciseDao;
    public final DoubleBuffer arguments;
    public ExerciseQueryFunction(WorkoutExerciseDaoImpl workoutExerciseDao, DoubleBuffer arguments) {
        this.workoutExerciseDao = workoutExerciseDao;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke(Object obj) {
        final Continuation continuation = (Continuation) obj;
        final WorkoutExerciseDaoImpl workoutExerciseDao = this.workoutExerciseDao;
        // getClass() throws NullPointerException on a null DAO before runSync is reached.
        workoutExerciseDao.getClass();
        return WorkoutExerciseSyncer.runSync(workoutExerciseDao, this.arguments, continuation);
    }
}
