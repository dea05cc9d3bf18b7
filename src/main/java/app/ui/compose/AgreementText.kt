/*
 * Renders agreement text centered and horizontally padded in the label-large style. Links keep the
 * body color but are underlined and bold, and each value RichText passes to onNavigate goes
 * unchanged to the caller's onLinkClick.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.theme.TextStyles
import app.compose.wrappers.ContentWrapper
import app.pill.TextModifier
import app.ui.widgets2.RichText
import app.ui.widgets2.RichTextLinkModifier

@Composable
fun AgreementText(agreementText: String, onLinkClick: (String) -> Unit) {
    // Read once so the body text and the links share the onSurfaceVariant color, leaving underline
    // and weight as the only link cues.
    val colorScheme = ContentWrapper.colorScheme()

    RichText(
        text = agreementText,
        style = TextStyles.labelLarge,
        color = colorScheme.onSurfaceVariant(),
        linkModifier = RichTextLinkModifier(
            color = colorScheme.onSurfaceVariant(),
            isUnderlined = true,
            isBold = true
        ),
        onNavigate = { onLinkClick(it) },
        textParams = TextModifier(
            modifier = Modifier.padding(horizontal = Dimens.textHorizontalPadding),
            textAlign = TextAlign.Center
        )
    )
}
