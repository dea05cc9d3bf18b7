/*
 * Gathers the set results from the last time the given exercise was completed, flattening the sets
 * of every matching recorded exercise into one list.
 */
package app.workoutsession2

import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.ui.perform.ExerciseResult

class GetExerciseResultOfRecentNonActiveWorkout(
    private val exerciseId: String,
    private val context: RealmDatabaseContext
) {

    suspend operator fun invoke(): List<ExerciseResult>? {
        val realm = context.fitnessDatabase.getRealm()
        // A null query result gives null, while an empty one gives an empty list.
        return RecordedExercise.Query.resultsForLastTimeExerciseWasCompletedByExerciseId(
            exerciseId = exerciseId,
            realm = realm
        )?.flatMapTo(arrayListOf()) { exercise ->
            exercise.sets.map { realmSet -> realmSet.asExerciseResult() }
        }
    }
}
