/*
 * Holds the steps-list view, found once in the inflated exercise-steps row, for the adapter to
 * fill when binding.
 */
package app.customexercise.ui

import android.view.View
import app.share.AdapterViewHolder
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.custom.share.workout.ViewExerciseStepsList

class ExerciseStepsViewHolder(view: View) : AdapterViewHolder(view) {

    val exerciseStepsList: ViewExerciseStepsList = view.findViewById(R.id.exerciseStepsList)

}
