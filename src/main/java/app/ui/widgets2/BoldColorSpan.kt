/*
 * A bold style span that, given a color, also paints its text in that color; a null color keeps
 * the inherited paint color.
 */
package app.ui.widgets2

import android.text.TextPaint
import android.text.style.StyleSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class BoldColorSpan(
    private val color: Color?,
    style: Int,
) : StyleSpan(style) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        color?.let {
            ds.color = it.toArgb()
        }
    }
}
