/*
 * Turns a stored exercise result for one set into a prefilled WorkoutSessionPlan2. fetchPlan runs
 * the GetExerciseResultOfRecentNonActiveWorkout query on the Realm context's coroutine dispatcher,
 * then maps the matching result's variant into InputData. Weights go through the
 * PlaybackController's scaleValue so they follow the user's weight unit.
 */
package app.train

import app.train2.PlaybackController
import app.train2.SyncRepository
import app.workoutsession2.GetExerciseResultOfRecentNonActiveWorkout
import app.workoutsession2.RealmDatabaseContext
import com.gartedor.fitness.ui.perform.ExerciseResult
import kotlinx.coroutines.withContext
import tracking2.InputData
import tracking2.WorkoutSessionPlan2

class LegacyRecordedExerciseHelperImpl(
    private val recordedExerciseRealmQueries: RealmDatabaseContext,
    settingsHelper: SettingsHelperImpl
) : SyncRepository {
    /**
     * Kept as the PlaybackController interface; only scaleValue is called here.
     */
    private val settingsHelper: PlaybackController = settingsHelper

    override suspend fun fetchPlan(id: String, index: Int): WorkoutSessionPlan2? {
        val results = withContext(recordedExerciseRealmQueries.realmCoroutineDispatcher) {
            GetExerciseResultOfRecentNonActiveWorkout(id, recordedExerciseRealmQueries)()
        }

        // A null result list or no entry with this setIndex gives null, so no plan; with duplicate
        // indexes the first match wins.
        return when (val result = results?.firstOrNull { it.setIndex == index }) {
            is ExerciseResult.Reps -> {
                WorkoutSessionPlan2(InputData(reps = result.reps))
            }
            is ExerciseResult.Time -> {
                WorkoutSessionPlan2(InputData(time = result.duration.toLong()))
            }
            is ExerciseResult.Weight -> {
                // Example: 100.0 kg with a non-metric unit comes back from scaleValue as 220.5.
                WorkoutSessionPlan2(
                    InputData(
                        weight = settingsHelper.scaleValue(result.weightInKg),
                        reps = result.reps
                    )
                )
            }
            null -> null
        }
    }
}
