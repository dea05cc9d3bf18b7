/*
 * Builds the rows of a share list. View type 3 gets an exercise-steps row, and every other type
 * gets a name-entry row from the NameFieldAdapter parent. When an exercise row is bound, the steps
 * list first receives the adapter's gender and weight formatter, then the exercise's steps. Name
 * rows go to the inherited bindItem.
 */
package app.customexercise.ui

import android.view.ViewGroup
import app.goal.Gender
import app.share.AdapterItem
import app.share.AdapterViewHolder
import app.share.ExerciseShareItem
import app.share.NameFieldAdapter
import app.share.NameInputItem
import app.share.NameViewHolder
import app.share.ShareNameChangeListener
import app.weight.WeightFormatter
import com.gartedor.fitness.R
import ui.helpers.inflate

class ExerciseStepsAdapter(
    val genderExerciseMedia: Gender,
    val weightFormatter: WeightFormatter,
    list: java.util.ArrayList<AdapterItem>,
    nameChangeAction: ShareNameChangeListener
) : NameFieldAdapter(list, nameChangeAction) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        // View type 3 is the exercise steps item
        val viewHolder = if (viewType == 3) {
            ExerciseStepsViewHolder(parent.inflate(R.layout.list_item_share_exercise_steps))
        } else {
            NameViewHolder(parent.inflate(R.layout.list_item_share_name))
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        when (holder) {
            is ExerciseStepsViewHolder -> {
                // If the item at this position is not an ExerciseShareItem, or its exercise is
                // null, the steps row is left unbound.
                val exercise = (items[position] as? ExerciseShareItem)?.exercise
                exercise?.let {
                    // Gender and formatter are assigned before addExerciseSteps, so they are
                    // already set when the steps are added.
                    holder.exerciseStepsList.gender = genderExerciseMedia
                    holder.exerciseStepsList.formatter = weightFormatter
                    holder.exerciseStepsList.addExerciseSteps(exercise)
                }
            }
            is NameViewHolder -> {
                bindItem(holder, items[position] as? NameInputItem)
            }
        }
    }
}
