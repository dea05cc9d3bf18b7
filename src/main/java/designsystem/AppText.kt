/*
 * Draws text in the app's type styles through Material 3 Text. Callers pick a style by function
 * and pass layout, colour, alignment and line limits in one AppTextParams. Its defaults leave the
 * line count unlimited, clip on overflow, and leave the colour to the style or the surrounding
 * theme.
 */
package designsystem

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.TextStyles

/**
 * Layout and colour options shared by the [AppText] styles.
 */
data class AppTextParams(
    val modifier: Modifier = Modifier,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip,
    val color: Color = Color.Unspecified,
    val textAlign: TextAlign? = null,
)

/**
 * Text in the app's type styles: each function draws [text] in one style with the given params.
 */
object AppText {
    /**
     * Title uses TextStyles.heading4; a non-default params.color overrides the style's colour.
     */
    @Composable
    fun Title(params: AppTextParams, text: String) {
        Text(
            text = text,
            modifier = params.modifier,
            color = params.color,
            textAlign = params.textAlign,
            overflow = params.overflow,
            maxLines = params.maxLines,
            style = TextStyles.heading4,
        )
    }

    /**
     * Label uses TextStyles.labelMedium with the same handling of params.
     */
    @Composable
    fun Label(params: AppTextParams, text: String) {
        Text(
            text = text,
            modifier = params.modifier,
            color = params.color,
            textAlign = params.textAlign,
            overflow = params.overflow,
            maxLines = params.maxLines,
            style = TextStyles.labelMedium,
        )
    }
}
