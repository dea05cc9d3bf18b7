/*
 * Sums the y of v and each of its ancestors, stopping before this view or at the root, and sets
 * click listeners that wrap a block.
 */
package ui.helpers

import android.view.View

fun View.sumYOffsetUntil(v: View): Float {
    var yOffset = 0f
    var view: View? = v
    while (view != null && view != this) {
        yOffset += view.y
        view = view.parent as? View
    }
    return yOffset
}

var lastClickTime = 0L

fun View.setOnClickAction(block: () -> Unit) {
    setOnClickListener(ClickActionListener(block))
}
