/*
 * Picks an exercise type from a tracking set's input fields by priority, whatever their order in
 * inputTypes.
 */
package app.training

import com.gartedor.fitness.common.model.ExerciseType
import tracking2.InputField
import tracking2.TrackingSet

object ExerciseTypeResolver {

    fun resolveExerciseType(trackingSet: TrackingSet): ExerciseType {
        val decimalInputField =
            trackingSet.inputTypes.firstOrNull { it is InputField.DecimalInputField }
        val shortNumberField = trackingSet.inputTypes.firstOrNull { it is InputField.ShortNumberField }
        val timeInputField =  trackingSet.inputTypes.firstOrNull { it is InputField.TimeInputField }
        // A decimal field wins over the others, so weight plus reps fields give Weight. Reps plus
        // time gives Reps. A set with none of these also defaults to Reps.
        return when {
            decimalInputField != null -> ExerciseType.Weight
            shortNumberField != null -> ExerciseType.Reps
            timeInputField != null -> ExerciseType.Time
            else -> ExerciseType.Reps
        }
    }
}
