package app.workouttype

import app.secureprefs.PreferenceAccessor
import workout.WorkoutType

/**
 * Keeps the chosen workout type in the preferences under its stored value; a value never chosen
 * (or cleared) reads as NotSet, which sends the next workout through the type selection.
 */
class TrainWorkoutTypeRepository(private val preferences: PreferenceAccessor) : WorkoutTypeRepository {
    override fun getWorkoutType(): WorkoutType {
        val value = preferences.getStringValue(KEY_WORKOUT_TYPE)
        return WorkoutType.values().firstOrNull { it.value == value } ?: WorkoutType.NotSet
    }

    override fun saveWorkoutType(type: WorkoutType) {
        preferences.putString(type.value, KEY_WORKOUT_TYPE)
        preferences.commit()
    }

    companion object {
        private const val KEY_WORKOUT_TYPE = "workoutType"
    }
}
