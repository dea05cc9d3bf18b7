/*
 * Serves as a two-argument function in two unrelated roles, fixed by which constructor ran. One
 * role builds table cell views for a list of follow-along rows, and the other draws a
 * sweep-gradient background inside a Composer. The kind field records the role, and invoke casts
 * its arguments to match it, so arguments that don't fit the constructor used throw
 * ClassCastException.
 */
package app.history.workout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.wrappers2.drawSweepGradient as SweepGradientBackground
import com.gartedor.train.composeIn
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment

// Kind 0 builds a table cell view for (row, column); kind 1 recomposes the gradient background
class TableCellRenderer : (Any?, Any?) -> Any {
    val kind: Int
    val items: List<*>
    val target: Any
    /**
     * In the cell role, this is used as the top and bottom padding of header cells.
     */
    val maxHeight: Int

    constructor(context: Context, maxHeight: Int, items: ArrayList<ViewCompletedWorkoutFragment.FollowAlongDisplayData>) {
        this.kind = 0
        this.items = items
        this.target = context
        this.maxHeight = maxHeight
    }

    constructor(modifier: Modifier, items: List<*>, maxHeight: Int) {
        this.kind = 1
        this.target = modifier
        this.items = items
        this.maxHeight = maxHeight
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        if (kind != 0) {
            val modifier = target as Modifier
            val composer = p1 as Composer
            p2 as Int
            @Suppress("UNCHECKED_CAST")
            composeIn(composer) { SweepGradientBackground(modifier, items as List<String>) }
            return Unit
        }
        val context = target as Context
        val row = p1 as Int
        val column = p2 as Int
        val isOpen = column == 0
        // Row indexes straight into items, so a row outside the list's range throws
        // IndexOutOfBoundsException.
        val item = items[row] as ViewCompletedWorkoutFragment.FollowAlongDisplayData
        // Header rows take the Table_Header text appearance, the table margin at the sides and
        // maxHeight above and below, whatever the column.
        val view = if (item.isHeader) {
            TextView(context).apply {
                id = View.generateViewId()
                context.resources.run {
                    getDimensionPixelOffset(R.dimen.table_margin).let {
                        setPadding(it, 0, it, 0)
                    }
                }
                setBackgroundColor(0x00000000)
                setTextAppearance(R.style.Table_Header)
                // Padding is reapplied after setTextAppearance, which keeps the side margin set
                // above and replaces top and bottom with maxHeight.
                setPadding(this.paddingLeft, maxHeight, this.paddingRight, maxHeight)
            }
        } else {
            TextView(context).apply {
                id = View.generateViewId()
                resources.run {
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
            }
        }
        // All caps applies to header and body cells alike; column 0 shows the exercise name and
        // any other column shows the percentage.
        view.isAllCaps = true
        view.text = if (isOpen) {
            item.exerciseName
        } else {
            item.percentage
        }
        view.tag = "($row,$column)"
        return view
    }
}
