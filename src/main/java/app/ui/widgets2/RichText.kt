/*
 * Shows HTML text in a Compose layout through an Android RichTextView. A TextViewFactory builds
 * and configures the view, and an HtmlTextUpdater fills in the styled text. Both are remembered,
 * so a recomposition with equal inputs reuses the same objects.
 */
package app.ui.widgets2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import params.TextParams
import app.compose.wrappers.ContentWrapper

@Composable
fun RichText(
    text: String,
    style: TextStyle,
    fontSize: Color = ContentWrapper.provider.current.textColor(),
    color: Color? = null,
    linkModifier: RichTextLinkModifier = RichTextLinkModifier(),
    onNavigate: (String) -> Unit,
    textParams: TextParams = TextParams(),
) {
    val factory = remember(style, fontSize, onNavigate, textParams) {
        TextViewFactory(
            style = style,
            color = fontSize,
            textParams = textParams,
            onNavigate = onNavigate,
        )
    }

    // linkModifier is compared by value, so the default RichTextLinkModifier() built anew on each
    // call still keeps this updater.
    val updater = remember(text, color, linkModifier, fontSize) {
        HtmlTextUpdater(
            html = text,
            defaultColor = color,
            linkModifier = linkModifier,
            color = fontSize,
        )
    }

    AndroidView(
        factory = factory,
        modifier = textParams.modifier,
        update = updater
    )
}
