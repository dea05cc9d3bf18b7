/*
 * Holds recorded exercises together with a flag saying whether the result is valid.
 */
package app.training

import app.workoutsession.RecordedExerciseDataModel

data class TrainMapperResult(
    val exercises: ArrayList<RecordedExerciseDataModel>,
    val isValid: Boolean
)
