/*
 * Holds one step of a workout, with optional rep and time target lists, the exercise type, an
 * optional top lift, separate media for male and female presenters, and a transcript.
 */
package app.plan4

import app.data.workout.ExerciseType2
import com.gartedor.contentful.sync.room.workout.RepsTarget
import com.gartedor.contentful.sync.room.workout.TimeTarget

/**
 * The custom toString prints topLift under the label garneBex, so logs show that label and not the
 * property name.
 */
data class ExerciseStep2(
    val exerciseId: String,
    val stepId: String,
    val name: String,
    val repTargets : List<RepsTarget>?,
    val timeTargets : List<TimeTarget>?,
    val type: ExerciseType2,
    val topLift : String?,
    val maleMedia: ExerciseMedia2,
    val femaleMedia: ExerciseMedia2,
    val transcript: String
) {
    // Printed under the model's plain name.
    override fun toString(): String =
        "ExerciseStep(exerciseId=$exerciseId, stepId=$stepId, name=$name, repTargets=$repTargets, " +
            "timeTargets=$timeTargets, type=$type, garneBex=$topLift, maleMedia=$maleMedia, " +
            "femaleMedia=$femaleMedia, transcript=$transcript)"
}
