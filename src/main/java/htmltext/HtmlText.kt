package htmltext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

/** How the links of an [HtmlText] are drawn. */
data class LinkStyle(val color: Color, val underline: Boolean)

private val anchor = Regex("<a\\s+href=['\"]([^'\"]*)['\"]\\s*>(.*?)</a>", RegexOption.IGNORE_CASE)

/**
 * Text with `<a href='…'>…</a>` links: the links are drawn in [linkStyle] and a tap on one passes
 * its href to [onLinkClick]. Other markup is shown as it is.
 */
@Composable
fun HtmlText(
    text: String,
    style: TextStyle,
    color: Color,
    linkStyle: LinkStyle,
    onLinkClick: (String) -> Unit,
) {
    val annotated: AnnotatedString = remember(text, linkStyle) {
        buildAnnotatedString {
            var last = 0
            anchor.findAll(text).forEach { match ->
                append(text.substring(last, match.range.first))
                pushStringAnnotation("link", match.groupValues[1])
                withStyle(
                    SpanStyle(
                        color = linkStyle.color,
                        textDecoration = if (linkStyle.underline) TextDecoration.Underline else null,
                    )
                ) { append(match.groupValues[2]) }
                pop()
                last = match.range.last + 1
            }
            append(text.substring(last))
        }
    }
    ClickableText(
        text = annotated,
        style = style.copy(color = color),
        onClick = { offset ->
            annotated.getStringAnnotations("link", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
        },
    )
}
