/*
 * The italic counterpart of BoldColorSpan: it applies italic style and, when a color is given,
 * overrides the paint color with it; null leaves the color unchanged.
 */
package app.ui.widgets2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.StyleSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class ItalicColorSpan(
    private val color: Color?,
) : StyleSpan(Typeface.ITALIC) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        color?.let {
            ds.color = it.toArgb()
        }
    }
}
