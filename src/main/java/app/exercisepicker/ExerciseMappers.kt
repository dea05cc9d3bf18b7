/*
 * Converts between exercise models and shared summary types by copying the same seven fields in
 * the same order.
 */
package app.exercisepicker

import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.SimpleExercise
import exercise.ExerciseModel

/**
 * Maps each ExerciseModel to a SimpleExercise, and an empty list yields an empty list.
 */
fun List<ExerciseModel>.toSimpleExercises(): List<SimpleExercise> {
    return map { exercise ->
        SimpleExercise(
            exercise.id,
            exercise.name,
            exercise.type,
            exercise.bodyAreas,
            exercise.topLift,
            exercise.genderMedia,
            exercise.transcript,
        )
    }
}

/**
 * Builds ExerciseModel objects from CustomExerciseSummary items, passing uuid in the id position
 * and media in the media position.
 */
fun List<CustomExerciseSummary>.toCustomExerciseSummaries(): List<ExerciseModel> {
    return map { exercise ->
        ExerciseModel(
            exercise.uuid,
            exercise.name,
            exercise.type,
            exercise.bodyAreas,
            exercise.topLift,
            exercise.media,
            exercise.transcript,
        )
    }
}
