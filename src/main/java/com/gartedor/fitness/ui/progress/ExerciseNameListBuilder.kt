/*
 * Fills a ConstraintLayout with a two-column table of exercise names and set counts. setExercises
 * clears the layout and adds a header row through createTableHeader with the name and sets titles.
 * It then passes populateTable the row count and a lambda that builds one TextView for each cell
 * from the pair at that row.
 */
package com.gartedor.fitness.ui.progress

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.collapse.TableLayoutHelper.createTableHeader
import app.ui.collapse.TableLayoutHelper.populateTable
import com.gartedor.fitness.R

class ExerciseNameListBuilder(private val exerciseList: ConstraintLayout) {
    fun setExercises(exercises: List<Pair<SpannableString, Int>>) {
        // Clearing first means each call replaces the previous table instead of adding a second
        // one below it.
        exerciseList.removeAllViews()
        val context = exerciseList.context
        val set = createTableHeader(
            exerciseList,
            context.getString(R.string.common_exercise_name),
            context.getString(R.string.common_sets_sets),
            false
        )
        // populateTable gets exercises.size, and the lambda's position indexes exercises directly.
        // Any cellIndex other than 0 is read as the set count, so a pair (Squat, 3) gives a row
        // whose cells read Squat and 3.
        populateTable(exercises.size, set, exerciseList) { position: Int, cellIndex: Int ->
            // The first column holds the exercise name, the second its set count
            val isTitle = cellIndex == 0
            val textView = TextView(context).apply {
                id = View.generateViewId()
                val tableCellPadding =
                    resources.getDimensionPixelOffset(R.dimen.table_cell_padding_horizontal)
                val tableCellPaddingVertical =
                    resources.getDimensionPixelOffset(R.dimen.table_cell_padding_vertical)
                if (isTitle) {
                    setLineSpacing(10.0f, 1.0f)
                    setPadding(tableCellPadding, tableCellPaddingVertical, 0, tableCellPaddingVertical)
                } else {
                    // Counts are centred with no horizontal padding, while names keep left padding
                    // and extra line spacing.
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(0, tableCellPaddingVertical, 0, tableCellPaddingVertical)
                }
                setBackgroundColor(Color.TRANSPARENT)
                if (isTitle) {
                    text = exercises[position].first
                } else {
                    text = exercises[position].second.toString()
                }
            }
            textView
        }
    }
}
