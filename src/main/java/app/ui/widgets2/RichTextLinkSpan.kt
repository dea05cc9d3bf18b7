/*
 * A link span drawn according to a RichTextLinkModifier: its flags set underline and fake bold in
 * place of the default link look, and a non-null color overrides the link color.
 */
package app.ui.widgets2

import android.text.TextPaint
import android.text.style.URLSpan
import androidx.compose.ui.graphics.toArgb

class RichTextLinkSpan(
    private val modifier: RichTextLinkModifier,
    url: String,
) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        ds.isUnderlineText = modifier.isUnderlined
        ds.isFakeBoldText = modifier.isBold

        modifier.color?.let { ds.color = it.toArgb() }
    }
}
