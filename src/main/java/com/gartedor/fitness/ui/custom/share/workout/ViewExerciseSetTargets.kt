package com.gartedor.fitness.ui.custom.share.workout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.R

class ViewExerciseSetTargets(
  context: Context,
  attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

  fun addItemView(view: ConstraintLayout) {
    val height = resources.getDimensionPixelSize(R.dimen.default_spacing_small)

    addView(
      view,
      LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        height
      )
    )
  }
}
