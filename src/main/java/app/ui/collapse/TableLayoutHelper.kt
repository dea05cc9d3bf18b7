/*
 * Builds a table in a ConstraintLayout. createTableHeader adds two titles, a divider under them
 * and a coloured centerLine behind them, and returns their ids; populateTable adds one factory
 * view per row and column and hangs each cell under the previous view in its column. Both layout
 * methods clone the layout's constraints, add their own and apply them back, linking views only by
 * id, so populateTable needs the ids createTableHeader returned for the same layout.
 */
package app.ui.collapse

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

object TableLayoutHelper {
    /**
     * Title ids in column order, used by populateTable as each column's horizontal anchors, plus
     * the divider the first row hangs below.
     */
    data class TableHeaderIds(
        val columns: List<Int>,
        val headerBottomId: Int
    )

    fun createHeaderTextView(context: Context): TextView {
        return TextView(context).apply {
            id = View.generateViewId()

            val horizontalPadding = context.resources.getDimensionPixelOffset(2131165359)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)

            setBackgroundColor(Color.TRANSPARENT)
            setTextAppearance(2132083592)
        }
    }

    fun populateTable(
        rowCount: Int,
        tableHeader: TableHeaderIds,
        constraintLayout: ConstraintLayout,
        viewFactory: (row: Int, col: Int) -> View
    ) {
        val columnIds = tableHeader.columns
        // Stays true only if every cell of every row is a TextView, and then switches the whole
        // table to baseline alignment.
        var allCellsAreTextViews = true

        val allRows = mutableListOf<List<Int>>()

        repeat(rowCount) { row ->
            val rowIds = mutableListOf<Int>()
            columnIds.indices.forEach { col ->
                val cell = viewFactory(row, col)
                // Each factory view needs a unique id of its own, since the constraint pass below
                // finds cells only by the ids recorded here.
                constraintLayout.addView(cell)
                rowIds.add(cell.id)

                if (cell !is TextView) {
                    allCellsAreTextViews = false
                }
            }
            allRows.add(rowIds)
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        // Starts as the title ids and is overwritten cell by cell, so it always holds the lowest
        // view placed so far in each column.
        val prevRowIds = columnIds.toMutableList()

        // Row 0 hangs from the header divider, later rows from the previous row's first cell.
        allRows.forEachIndexed { rowIndex, rowCells ->
            val topReference = if (rowIndex == 0) tableHeader.headerBottomId else prevRowIds[0]

            rowCells.forEachIndexed { colIndex, cellId ->
                val startAnchor = prevRowIds[colIndex]
                // Start and end both go to the view above, so with MATCH_CONSTRAINT width a cell
                // spans exactly that view's width, e.g. a second-column cell matches the second
                // title.
                val endAnchor = startAnchor

                constraintSet.connect(cellId, ConstraintSet.START, startAnchor, ConstraintSet.START)
                constraintSet.connect(cellId, ConstraintSet.END, endAnchor, ConstraintSet.END)

                // Here prevRowIds[0] already holds this row's first cell, so later text cells
                // share its baseline; first cells and any table with a non-text cell hang from the
                // top reference instead.
                if (colIndex != 0 && allCellsAreTextViews) {
                    constraintSet.connect(cellId, ConstraintSet.BASELINE, prevRowIds[0], ConstraintSet.BASELINE)
                } else {
                    constraintSet.connect(cellId, ConstraintSet.TOP, topReference, ConstraintSet.BOTTOM)
                }

                constraintSet.constrainWidth(cellId, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(cellId, ConstraintSet.WRAP_CONTENT)

                prevRowIds[colIndex] = cellId
            }
        }

        constraintSet.applyTo(constraintLayout)
    }

    fun createTableHeader(
        tableView: ConstraintLayout,
        col1Title: String,
        col2Title: String,
        hideSecondView: Boolean
    ): TableHeaderIds {
        val context = tableView.context

        // margin insets the titles from the parent's sides; padding sets the gap above the titles
        // and between the first title and the divider.
        val margin = context.resources.getDimensionPixelOffset(2131165358)
        val padding = context.resources.getDimensionPixelOffset(2131165359)

        val col1TitleView = createHeaderTextView(context).apply {
            text = col1Title
            includeFontPadding = false
            tag = "col1TitleView"
        }

        val col2TitleView = createHeaderTextView(context).apply {
            text = col2Title
            tag = "col2TitleView"
            gravity = Gravity.CENTER
            includeFontPadding = false
        }

        val centerLine = View(context).apply {
            setBackgroundColor(context.getColor(2131099661))
            id = View.generateViewId()
        }

        tableView.addView(
            centerLine,
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        )
        tableView.addView(col1TitleView)
        tableView.addView(col2TitleView)

        val bottomLine = View(context).apply {
            id = View.generateViewId()
            setBackgroundColor(context.getColor(2131100659))
        }

        val lineHeight = context.resources.getDimensionPixelOffset(2131166277)
        tableView.addView(
            bottomLine,
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                lineHeight
            )
        )

        val constraintSet = ConstraintSet()
        constraintSet.clone(tableView)

        constraintSet.connect(col1TitleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
        constraintSet.connect(col1TitleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, padding)
        // The titles form a chain between the parent margins; col1 fills with MATCH_CONSTRAINT
        // while col2 keeps its default wrapped width.
        constraintSet.connect(col1TitleView.id, ConstraintSet.END, col2TitleView.id, ConstraintSet.START)

        constraintSet.connect(col2TitleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
        constraintSet.connect(col2TitleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, padding)
        constraintSet.connect(col2TitleView.id, ConstraintSet.START, col1TitleView.id, ConstraintSet.END)

        constraintSet.connect(bottomLine.id, ConstraintSet.TOP, col1TitleView.id, ConstraintSet.BOTTOM, padding)

        constraintSet.connect(centerLine.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(centerLine.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(centerLine.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // centerLine runs from the parent's top to the divider's bottom, covering the whole
        // header.
        constraintSet.connect(centerLine.id, ConstraintSet.BOTTOM, bottomLine.id, ConstraintSet.BOTTOM)

        constraintSet.constrainHeight(col1TitleView.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainWidth(col1TitleView.id, ConstraintSet.MATCH_CONSTRAINT)

        constraintSet.constrainHeight(col2TitleView.id, ConstraintSet.WRAP_CONTENT)

        constraintSet.constrainHeight(col2TitleView.id, ConstraintSet.WRAP_CONTENT)

        constraintSet.applyTo(tableView)

        // INVISIBLE rather than GONE keeps the second title's space and its chain anchor for col1.
        if (hideSecondView) {
            col2TitleView.visibility = View.INVISIBLE
        }

        return TableHeaderIds(
            columns = listOf(col1TitleView.id, col2TitleView.id),
            headerBottomId = bottomLine.id
        )
    }
}
