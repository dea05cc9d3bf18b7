/*
 * LinearLayout that holds set-target rows, each added at the container's full width and its own
 * content height.
 */
package com.gartedor.fitness.ui.custom.share.workout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

class ViewExerciseSetTargets(
  context: Context,
  attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

  /**
   * ViewExerciseStep.bindStep calls this once for each inflated target row.
   */
  fun addItemView(view: ConstraintLayout) {
    addView(
      view,
      LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      )
    )
  }
}
