/*
 * Builds a vertical list with one inflated row per exercise step, each showing the step name and a
 * comma-separated summary of its sets' targets.
 */
package com.gartedor.fitness.ui.custom.share.workout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.goal.Gender
import app.weight.WeightFormatter
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.MutableCustomExercise

class ViewExerciseStepsList(
  context: Context,
  attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

  lateinit var gender: Gender
  /**
   * Must be assigned before addExerciseSteps whenever any set has a weight target, or reading it
   * throws.
   */
  lateinit var formatter: WeightFormatter

  init {
    orientation = VERTICAL
  }

  /**
   * Shows one row per step of [exercise]: its name, then each set's targets (reps, weight in the
   * user's unit, seconds), replacing the rows of a previous bind.
   */
  fun addExerciseSteps(exercise: MutableCustomExercise) {
    removeAllViews()
    val inflater = LayoutInflater.from(context)
    for (step in exercise.steps) {
      val row = inflater.inflate(R.layout.view_workout_preview_step, this, false)
      row.findViewById<TextView>(R.id.view_workout_preview_step_title).text = step.name
      // Each set joins its non-null targets with " × ", and sets are joined with ", ". Example:
      // two sets of 10 reps at weight w with no time give "10 × w, 10 × w".
      row.findViewById<TextView>(R.id.view_workout_preview_step_label1).text =
        (0 until step.numberOfSets).joinToString(", ") { set ->
          listOfNotNull(
            step.repsTarget(set)?.min?.toString(),
            step.weightTarget(set)?.let { formatter.formatWeight(it) },
            step.timeTarget(set)?.let { "${it.toInt()}s" },
          ).joinToString(" × ")
        }
      addView(row)
    }
  }
}
