/*
 * Draws Material Text in one of two fixed styles. Layout, colour, alignment, line limit and
 * overflow come from a TextProps; its defaults are no line limit and clipped overflow.
 */
package text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.TextStyles

/**
 * Layout and colour of an [AppText].
 */
data class TextProps(
    val modifier: Modifier = Modifier,
    val color: Color = Color.Unspecified,
    val textAlign: TextAlign? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip,
)

/**
 * Text in the settings screen's two styles.
 */
object AppText {
    /**
     * Differs from Body only in the style, TextStyles.heading4.
     */
    @Composable
    fun Heading(props: TextProps, text: String) {
        // The modifier and colour are passed by position as Text's leading parameters; the rest
        // are named, so their order here does not matter.
        Text(text, props.modifier, props.color, textAlign = props.textAlign, overflow = props.overflow,
            maxLines = props.maxLines, style = TextStyles.heading4)
    }

    @Composable
    fun Body(props: TextProps, text: String) {
        // Same call as Heading, with the style TextStyles.bodyMedium.
        Text(text, props.modifier, props.color, textAlign = props.textAlign, overflow = props.overflow,
            maxLines = props.maxLines, style = TextStyles.bodyMedium)
    }
}
