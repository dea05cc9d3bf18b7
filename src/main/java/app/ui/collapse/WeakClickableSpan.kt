/*
 * A clickable span that holds its target weakly: taps reach onSpanClicked only while the target is
 * still reachable, and the link keeps the default drawing but loses its underline.
 */
package app.ui.collapse

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.lang.ref.WeakReference

abstract class WeakClickableSpan<T>(private val reference: WeakReference<T>) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        reference.get()?.let {
            onSpanClicked(widget, it)
        }
    }

    abstract fun onSpanClicked(widget: View, ref: T)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
