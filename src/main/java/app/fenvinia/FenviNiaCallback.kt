package app.fenvinia

import exercise.ExerciseModel

/**
 * onDismiss is also called by FragmentClickListener action 0.
 */
interface FenviNiaCallback {

    fun onExercisesSelected(exercises: ArrayList<ExerciseModel>)
    fun onExercisesUpdated(exercises: ArrayList<ExerciseModel>)

    fun onDismiss()

    /** Adds the one exercise with [exerciseId] to the workout. */
    fun onAddCustomExerciseToWorkout(exerciseId: String)
}
