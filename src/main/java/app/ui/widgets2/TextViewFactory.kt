/*
 * Builds a RichTextView set up from a Compose TextStyle and TextParams. It applies size, base
 * color, alignment, line limit, ellipsis, content description and line height. It also installs a
 * LinkClickMovementMethod that forwards tapped link URLs to onNavigate.
 */
package app.ui.widgets2

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import params.TextParams
import views.RichTextView

class TextViewFactory(
    private val style: TextStyle,
    private val color: Color,
    private val textParams: TextParams,
    private val onNavigate: (String) -> Unit,
) : (Context) -> RichTextView {

    override fun invoke(context: Context): RichTextView {
        return RichTextView(context, null).also {
            // setTextSize(Float) reads its argument as sp, so the style's numeric font size is
            // taken as sp.
            it.setTextSize(style.fontSize.value)
            it.setTextColor(color.toArgb())
            it.movementMethod = LinkClickMovementMethod { onNavigate(it) }

            // Maps the Compose alignment onto the View alignment constants
            it.textAlignment = when (textParams.textAlign) {
                // Any alignment other than these three, such as Justify, falls back to start.
                TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
                TextAlign.Start -> View.TEXT_ALIGNMENT_TEXT_START
                TextAlign.End -> View.TEXT_ALIGNMENT_TEXT_END
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }

            it.maxLines = textParams.maxLines

            // Only Ellipsis truncates, at the end; any other overflow turns ellipsizing off.
            it.ellipsize = if (textParams.overflow.equals(TextOverflow.Ellipsis)) {
                TextUtils.TruncateAt.END
            } else {
                null
            }

            it.contentDescription = textParams.contentDescription

            val lineHeight = style.lineHeight.value

            val scale = it.context.resources.displayMetrics.density

            // Line height is scaled by density and rounded to pixels: 20 at density 2.75 gives 55
            // px.
            it.setLineHeight(Math.round(lineHeight * scale))
        }
    }
}
