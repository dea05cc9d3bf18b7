/*
 * Builds and updates a row of progress bars, one per exercise. setNumOfExercises must run first to
 * inflate the bars into both the list and the layout. updateProgress then fills the bars up to the
 * current exercise.
 */
package com.gartedor.fitness.ui.followAlong.perform

import app.binding.ProgressBarBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.gartedor.fitness.R
import java.util.ArrayList

class ExerciseProgress (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val progressBars = ArrayList<ProgressBar>()

    /**
     * For example, with three bars and currentExerciseIndex 1, bar 0 is full, bar 1 shows progress
     * and bar 2 is empty. An index past the end fills every bar.
     */
    fun updateProgress(progress: Int, currentExerciseIndex: Int) {
        progressBars
                .forEachIndexed { index, progressBar ->
                    when {
                        index < currentExerciseIndex -> progressBar.progress = progressBar.max
                        index == currentExerciseIndex -> progressBar.progress = progress
                        else -> progressBar.progress = 0
                    }
                }
    }

    fun setNumOfExercises(count: Int) {
        // An unchanged count keeps the existing bars and their progress.
        if (count == progressBars.size) {
            return
        }

        progressBars.clear()
        removeAllViews()

        for (i in 0 until count) {

            val progressBarView = LayoutInflater.from(context).inflate(R.layout.item_perform_progress, this, false)
            ProgressBarBinding.bind(progressBarView)
            // The item layout's root must be a ProgressBar, or this cast throws.
            val progressBar = progressBarView as ProgressBar
            progressBars.add(progressBar)
            addView(progressBarView)
            // Only bars after the first get a start margin, which leaves gaps between bars.
            if(i > 0) {
                (progressBarView.layoutParams as LinearLayout.LayoutParams)
                    .setMargins(context.resources.getDimension(R.dimen.medium_padding).toInt(), 0, 0, 0)
            }
        }
    }
}
