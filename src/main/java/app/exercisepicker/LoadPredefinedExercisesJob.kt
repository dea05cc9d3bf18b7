/*
 * Suspending job that fetches the library's predefined exercises and converts each raw record into
 * a PredefinedExercise with parsed body areas, top lift, type and per-gender media. It replaces
 * the view model's predefinedExercises list with the result and then publishes the exercises. The
 * list is replaced only after every record is converted, and publishing comes last so it sees the
 * new list.
 */
package app.exercisepicker

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.PredefinedExercise
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel

/**
 * Loads the predefined exercises from the library repository.
 * Note: it also publishes the exercises from within [invoke].
 */
class LoadPredefinedExercisesJob(private val model: ExercisePickerViewModel) {
    suspend operator fun invoke() {
        val predefinedExercises = model.libraryExercisesRepository.fetchExercises()

        val exercisesParsed = predefinedExercises.map { exercise ->
            val id = exercise.id
            // Body area strings that fail to parse are dropped, and a missing list stays null
            // rather than becoming empty.
            val bodyAreas = exercise.bodyAreas?.mapNotNull { BodyArea.parse(it) }
            val topLift = exercise.topLift?.let { TopLift.parse(it) }
            // An unrecognised type falls back to Reps.
            val exerciseType = ExerciseType.parse(exercise.type) ?: ExerciseType.Reps
            val maleMedia = ExerciseMedia(
                exercise.maleExerciseMedia.imageUrl,
                exercise.maleExerciseMedia.movementVideoUrl,
                exercise.maleExerciseMedia.explanationVideoUrl
            )
            val femaleMedia = ExerciseMedia(
                exercise.femaleExerciseMedia.imageUrl,
                exercise.femaleExerciseMedia.movementVideoUrl,
                exercise.femaleExerciseMedia.explanationVideoUrl
            )

            PredefinedExercise(
                uuid = id,
                name = exercise.name,
                bodyAreas = bodyAreas,
                topLift = topLift,
                type = exerciseType,
                transcript = exercise.transcript,
                maleMedia = maleMedia,
                femaleMedia = femaleMedia
            )
        }

        with(model) {
            model.predefinedExercises.run {
                // Clearing first leaves the list holding only this fetch's exercises, without
                // duplicates from an earlier load.
                clear()
                addAll(exercisesParsed)
            }

            publishExercises()
        }
    }
}
