/*
 * Sends a tapped link's URL to a callback instead of letting the span open it. On a finger lift,
 * the touch point is turned into a text offset, and that offset is checked for a URLSpan.
 */
package app.ui.widgets2

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod(
    private val onLinkClickedListener: (String) -> Unit
) : LinkMovementMethod() {

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // For example, a lift at x=120 with 16 px left padding and scrollX 40 gives 120 - 16 +
            // 40 = 144 in layout coordinates.
            val modifiedX = x - widget.totalPaddingLeft
            val modifiedY = y - widget.totalPaddingTop

            val scrolledX = modifiedX + widget.scrollX
            val scrolledY = modifiedY + widget.scrollY

            // Resolve the touched character offset to find a link under the finger
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(scrolledY)
            val offset = layout.getOffsetForHorizontal(line, scrolledX.toFloat())

            val spans = buffer.getSpans(offset, offset, URLSpan::class.java)

            // Returning true consumes the lift, so the parent never runs the span's own click;
            // when several URLSpans cover the offset, the first one returned is used.
            if (spans.isNotEmpty()) {
                val url = spans[0].url
                onLinkClickedListener(url)

                return true
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
