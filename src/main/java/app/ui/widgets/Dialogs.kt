/*
 * Lays out a dialog body as a title line followed by a pair of buttons from DualButtons. The title
 * colour depends on highlighted: surfaceLight when true, azure otherwise. When iconCallBack is
 * given, the title becomes an annotated string with a tappable icon placed inline after the text.
 * The icon is drawn from iconRes and its tap calls iconCallBack. Without iconCallBack, a plain
 * text title is used. Both paths share the same padding and style.
 */
package app.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors

@Composable
fun TwoButtonDialog(
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    titleText: String,
    firstBtnText: String,
    secondBtnText: String,
    firstBtnCallBack: () -> Unit,
    secondBtnCallBack: () -> Unit,
    firstBtnEnabled: Boolean,
    secondBtnEnabled: Boolean,
    iconCallBack: (() -> Unit)? = null,
    @DrawableRes iconRes: Int = 0
) {
    Column(
        modifier = modifier
    ) {
        // Both title branches use the small button style, so the title matches the button text
        // size.
        val textStyle = AppTypography.smallTypography.button

        // Inside this let, it is the non-null iconCallBack, and the clickable lambda further down
        // calls that same value.
        iconCallBack?.let {
            // Title followed by an inline, clickable tooltip icon
            val annotatedString = buildAnnotatedString {
                append(titleText)
                // The id must equal the key in inlineContentMap or no icon is rendered, and the
                // blank alternate text stands in for the icon when the text is read as plain text.
                appendInlineContent(id = "icon", alternateText = " ")
            }
            // The placeholder reserves an 18 by 18 sp slot in the text line, centred vertically
            // against the title, and the Box composable is laid out inside that slot.
            val inlineContentMap = mapOf(
                "icon" to InlineTextContent(
                    Placeholder(
                        width = 18.sp,
                        height = 18.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) { _ ->
                    Box(modifier = Modifier
                        .padding(start = 4.dp)
                        .size(56.dp)
                        .clickable { it() }) {
                        // The icon is tinted pink whatever its source colours are.
                        Icon(
                            painterResource(iconRes),
                            contentDescription = "ic_tooltip",
                            modifier = Modifier.size(18.dp),
                            tint = ThemeColors.pink
                        )
                    }
                }
            )
            // Passing inlineContent is what turns the "icon" marker in annotatedString into the
            // clickable icon.
            Text(
                text = annotatedString,
                modifier = Modifier.padding(bottom = Dimens.largeGap.dp),
                color =
                if (highlighted)
                    ThemeColors
                        .surfaceLight else
                    ThemeColors.azure,
                inlineContent = inlineContentMap,
                style = textStyle
            )
        } ?: run {
            // This plain text title is used only when iconCallBack is null.
            Text(
                text = titleText,
                modifier = Modifier.padding(bottom = Dimens.largeGap.dp),
                color =
                if (highlighted)
                    ThemeColors
                        .surfaceLight else
                    ThemeColors.azure,
                style = textStyle
            )
        }
        // The enabled flags are passed through as the buttons' highlighted states, together with
        // the dialog-wide highlighted flag.
        DualButtons(
            highlighted,
            firstBtnText = firstBtnText,
            secondBtnText = secondBtnText,
            firstBtnCallBack = firstBtnCallBack,
            secondBtnCallBack = secondBtnCallBack,
            firstHighlighted = firstBtnEnabled,
            secondHighlighted = secondBtnEnabled
        )

    }

}
