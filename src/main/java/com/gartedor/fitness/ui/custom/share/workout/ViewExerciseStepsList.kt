package com.gartedor.fitness.ui.custom.share.workout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.goal.Gender
import app.weight.WeightFormatter

class ViewExerciseStepsList(
  context: Context,
  attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

  lateinit var gender: Gender
  lateinit var formatter: WeightFormatter
}
