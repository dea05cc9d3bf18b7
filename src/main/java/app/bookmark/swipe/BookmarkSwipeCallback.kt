/*
 * Draws a rounded removal panel with an icon and a label behind bookmark rows as they are swiped
 * left, and reports finished swipes to a listener. ItemTouchHelper asks getSwipeDirs whether a row
 * may move, then calls onChildDraw on every frame of the gesture and its settle animation.
 * onChildDraw fires haptic feedback once per rise above 0.4 of the list width and, after the
 * finger lifts past that point, calls onSwipeThresholdReached. The hapticTriggered and
 * thresholdCrossed flags carry state between frames, and clearView or onSwiped reset
 * thresholdCrossed for the next swipe.
 */
package app.bookmark.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.bookmark.view.BookmarkListFragment
import kotlin.math.round

/**
 * No drag directions are given, and only left swipes are allowed by default.
 */
class BookmarkSwipeCallback(
        private val context: Context,
        listener: BookmarkListFragment,
        private val exemptViewHolders: List<Class<*>>
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The fragment is kept only through the BookmarkSwipeListener interface it implements.
     */
    private val listener: BookmarkSwipeListener = listener

    private val cornerRadius =
            context.resources.getDimension(R.dimen.item_bookmarked_workout_action_corner_radius)
    private val textBaselineOffset =
            context.resources.getDimension(R.dimen.grid_2_0)
    private val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_bookmark)
    private val iconMargin = context.resources.getDimension(R.dimen.grid_3_0)
    private val label = context.resources.getString(R.string.remove_item)
    private val textSize = context.resources.getDimension(R.dimen.action_remove_item_text_size)
    private val textColor =
            ContextCompat.getColor(
                    context,
                    R.color.system_grayscale_90
            )

    /**
     * Serves both as ItemTouchHelper's swipe threshold and in onChildDraw's own comparisons with
     * percentSwiped.
     */
    private val swipeThreshold = .4f
    /**
     * Latch so haptic feedback fires once per rise above the threshold; it is cleared when the
     * swipe drops back below.
     */
    private var hapticTriggered = false
    /**
     * Makes sure onSwipeThresholdReached is attempted at most once per swipe; clearView and
     * onSwiped reset it.
     */
    private var thresholdCrossed = false
    /**
     * Elapsed-realtime stamp of the last listener call, used to keep 100 ms between calls.
     */
    private var lastSwipeActionTime = 0L // Initialize the last swipe action time

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows whose exact class is in the exempt list, or whose top sits above the list (y below
        // 0), get no swipe direction; the match uses class equality, so subclasses are not exempt.
        return if (exemptViewHolders.contains(viewHolder.javaClass) || viewHolder.itemView.y < 0f)
                0
                        else super.getSwipeDirs(recyclerView, viewHolder)
    }

    /**
     * Reordering is refused, and drag is never enabled anyway.
     */
    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            viewHolder1: RecyclerView.ViewHolder
    ): Boolean =
            false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        thresholdCrossed = false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        thresholdCrossed = false
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        // The default implementation applies the dX translation to the row.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        // For a left swipe dX is negative, so the panel's left edge tracks the row's right edge:
        // right 1080 and dX -432 give 648.
        val fixedLeft = recyclerView.right + dX
        val iconHeight = icon?.intrinsicHeight ?: 0
        val iconWidth = icon?.intrinsicWidth ?: 0
        val verticalCenter = itemView.y.toInt() + (itemView.height / 2)

        // Swiped share of the list width, rounded to two decimals: dX -432 on width 1080 gives
        // 0.40.
        val percentSwiped = round((-1 * dX / recyclerView.width) * 100) / 100f
        // Stops the panel from going further left than (listWidth - rowWidth) / 2; with 1080 and
        // 1000 the floor is 40, reached only when the row is almost off screen.
        val adjustedFixedLeft =
                fixedLeft.coerceAtLeast(((recyclerView.width - itemView.width) / 2).toFloat())

        // Needs a value strictly above the threshold, so exactly 0.40 gives no feedback while the
        // removal check below accepts it; REJECT is used on API 30 and later.
        if (percentSwiped > swipeThreshold && !hapticTriggered) {
            recyclerView.performHapticFeedback(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            HapticFeedbackConstants.REJECT
                            else HapticFeedbackConstants.VIRTUAL_KEY
            )
            hapticTriggered = true
        } else if (hapticTriggered && percentSwiped < swipeThreshold) {
            // The latch is re-armed only below 0.40, so a swipe resting exactly on it changes
            // nothing.
            hapticTriggered = false
        }

        // Trigger removal only if threshold is passed and it hasn't been done before for this swipe
        if (!isCurrentlyActive && percentSwiped >= swipeThreshold && !thresholdCrossed) {
            // This only runs once the finger has lifted; the flag is set before the time check, so
            // a release within 100 ms of the previous call (for example at 5060 ms after one at
            // 5000 ms) is dropped for this swipe.
            thresholdCrossed = true

            // Check if 100ms has passed since the last action
            if (SystemClock.elapsedRealtime() - lastSwipeActionTime >= 100) {
                // Update the last action time
                lastSwipeActionTime = SystemClock.elapsedRealtime()
                // Trigger the removal
                this.listener.onSwipeThresholdReached(viewHolder)
            }
        }

        // The panel is one row wide and one row tall, and its paint color is looked up from a
        // resource id on every frame.
        c.drawRoundRect(
                adjustedFixedLeft,
                itemView.top.toFloat(),
                adjustedFixedLeft + itemView.width,
                itemView.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                Paint().apply { color = ResourcesCompat.getColor(context.resources, 2131100643, null) }
        )

        if (icon != null) {
            val iconLeft = (adjustedFixedLeft + iconMargin).toInt()
            // The icon's bottom edge sits on the row's vertical center, so it sits just above the
            // middle, indented by iconMargin from the panel's left edge.
            val iconTop = verticalCenter - iconHeight
            val iconRight = iconLeft + iconWidth
            val iconBottom = verticalCenter

            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            icon.draw(c)
        }

        // The label is centered on the icon's horizontal midpoint, with its baseline
        // textBaselineOffset below the row center; with no icon, iconWidth is 0 and it centers at
        // the margin.
        c.drawText(
                label,
                adjustedFixedLeft + iconMargin + (iconWidth / 2),
                verticalCenter + textBaselineOffset,
                Paint().apply {
                    color = textColor
                    // Qualified because inside apply a bare textSize would mean the Paint's own
                    // property.
                    textSize = this@BookmarkSwipeCallback.textSize
                    typeface = Typeface.DEFAULT_BOLD
                    textAlign = Paint.Align.CENTER
                }
        )
    }

    /**
     * Implemented by the host fragment and called with the swiped row once per released swipe that
     * meets the threshold and the 100 ms gap.
     */
    interface BookmarkSwipeListener {
        fun onSwipeThresholdReached(viewHolder: RecyclerView.ViewHolder)
    }
}
