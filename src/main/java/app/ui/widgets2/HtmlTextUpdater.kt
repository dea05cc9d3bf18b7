/*
 * Renders an HTML string into a RichTextView each time it is invoked. The HTML is parsed, trimmed
 * and copied into a SpannableString. Bold and italic ranges then get a second span carrying the
 * default color, and each link range gets a RichTextLinkSpan styled by the link modifier. Last,
 * the view's base text color is set from color.
 */
package app.ui.widgets2

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import views.RichTextView

class HtmlTextUpdater(
    private val html: String,
    private val defaultColor: Color?,
    private val linkModifier: RichTextLinkModifier,
    private val color: Color,
) : (RichTextView) -> Unit {

    override fun invoke(textView: RichTextView) {
        val span = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)

        // Trimming drops leading and trailing whitespace; a null parse result falls back to the
        // raw HTML shown as plain text.
        val text = span?.trim() ?: html

        val spannableText = SpannableString(text)

        // The parsed StyleSpan stays in place and the new span covers the same range, so the text
        // stays bold or italic and takes defaultColor only when it is not null.
        spannableText
            .getSpans(0, spannableText.length, StyleSpan::class.java)
            .forEach {
                if (it.style == Typeface.DEFAULT_BOLD.style) {
                    spannableText.setSpan(
                        BoldColorSpan(defaultColor, Typeface.DEFAULT_BOLD.style),
                        spannableText.getSpanStart(it),
                        spannableText.getSpanEnd(it),
                        0
                    )
                }

                if (it.style == Typeface.ITALIC) {
                    spannableText.setSpan(
                        ItalicColorSpan(defaultColor),
                        spannableText.getSpanStart(it),
                        spannableText.getSpanEnd(it),
                        0
                    )
                }
            }

        // The parsed URLSpan is kept, so a tap may find two spans at one offset; both carry the
        // same url, so either yields the same address.
        spannableText
            .getSpans(0, spannableText.length, URLSpan::class.java)
            .forEach {
                val url = it.url

                spannableText.setSpan(
                    RichTextLinkSpan(linkModifier, url),
                    spannableText.getSpanStart(it),
                    spannableText.getSpanEnd(it),
                    0
                )
            }

        textView.text = spannableText
        textView.setTextColor(color.toArgb())
    }
}
