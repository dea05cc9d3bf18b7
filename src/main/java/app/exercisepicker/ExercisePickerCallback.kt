package app.exercisepicker

import exercise.ExerciseModel

/**
 * onDismiss is also called by FragmentClickListener action 0.
 */
interface ExercisePickerCallback {

    fun onExercisesSelected(exercises: ArrayList<ExerciseModel>)
    fun onExercisesUpdated(exercises: ArrayList<ExerciseModel>)

    fun onDismiss()

    /** Adds the one exercise with [exerciseId] to the workout. */
    fun onAddCustomExerciseToWorkout(exerciseId: String)
}
