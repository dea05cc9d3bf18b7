/*
 * Builds one TextView for each table cell of a single completed-workout summary. Column 0 shows
 * the exercise name derived from the summary's day name, and every other column shows the
 * video-watched percentage. Row only feeds the tag, and each cell gets a fresh generated id and a
 * transparent background.
 */
package app.history.workout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import com.gartedor.fitness.ui.progress.ExerciseNameHelper

class SummaryCellRenderer(val context: Context, val summary: WorkoutCompletedSummary) : (Int, Int) -> View {
    override fun invoke(row: Int, column: Int): View {
        // Column 0 is left-aligned with a start margin and extra line spacing, while other columns
        // are centred with no side padding.
        val isOpen = column == 0
        val view = TextView(context).apply {
            id = View.generateViewId()
            context.resources.run {
                getDimensionPixelOffset(R.dimen.table_margin).let { margin ->
                    getDimensionPixelOffset(R.dimen.table_margin_small).let { marginSmall ->
                        if (isOpen) {
                            setLineSpacing(10f, 1f)
                            setPadding(margin, marginSmall, 0, marginSmall)
                        } else {
                            gravity = Gravity.CENTER_HORIZONTAL
                            setPadding(0, marginSmall, 0, marginSmall)
                        }
                    }
                }
            }
            setBackgroundColor(0x00000000)
            text = if (isOpen) {
                ExerciseNameHelper.exerciseName(
                    summary.dayName,
                    ExerciseGroupType.Exercise,
                    context
                )
            } else "${summary.percentageOfVideoWatched}%"
            // The tag encodes the position, so row 2, column 1 gives "(2,1)".
            tag = "($row,$column)"
        }
        return view
    }
}
