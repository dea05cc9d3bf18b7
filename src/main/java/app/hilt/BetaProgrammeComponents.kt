/*
 * Provides composables and colors for a beta programme screen: a confirmation dialog that forwards
 * its outcomes to caller callbacks, and a centred feedback sentence whose link text can be tapped.
 * The feedback text is an annotated string in which only the link span carries the "your_feedback"
 * tag. The click handler looks up that tag at the tapped character offset, so taps elsewhere in
 * the sentence do nothing. The sentence colour depends on isEnabled.
 */
@file:JvmName("BetaProgrammeComponents")

package app.hilt

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.components.ConfirmationDialog
import app.ui.style.AppTypography
import app.ui.style.highlightColor

internal val accentColor = Color(0xFF767676)
internal val subtleColor = Color(0xFF2D2926)

/**
 * The four strings and the loading flag are passed by position, so their order must match
 * ConfirmationDialog's parameter order; onOkAction is wired only to the first action.
 */
@Composable
internal fun participationOptions(
    isBetaButtonLoading: Boolean,
    onOkAction: () -> Unit,
    onCancelAction: () -> Unit
) {
    // Both remaining callbacks route to onCancelAction, so the last action is handled exactly
    // like pressing No.
    ConfirmationDialog(
        stringResource(2132018755),
        stringResource(2132018752),
        stringResource(2132018754),
        stringResource(2132018753),
        isBetaButtonLoading,
        { onOkAction() },
        { onCancelAction() },
        { onCancelAction() }
    )
}

@Composable
internal fun feedbackSection(
    isEnabled: Boolean = false,
    modifier: Modifier = Modifier,
    onFeedbackLinkClicked: () -> Unit = {}
) {
    val text = stringResource(2132018756)
    val linkText = stringResource(2132018757)
    val annotatedText = buildAnnotatedString {
        withStyle(ParagraphStyle(textAlign = TextAlign.Center)) {
            // The colour is highlightColor when isEnabled is true and accentColor otherwise, which
            // is the default case.
            withStyle(SpanStyle(color = if (isEnabled) highlightColor else accentColor)) {
                // The trailing space keeps the plain text from running into the link.
                append("$text ")
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    // The underline group's pop also closes this annotation.
                    pushStringAnnotation("your_feedback", "")
                    append(linkText)
                }
                // The full stop falls outside both the underline and the annotation, so tapping it
                // does not call onFeedbackLinkClicked.
                append(".")
            }
        }
    }
    // With start and end both set to the tapped offset, only annotations covering that character
    // are returned; an empty list skips the callback.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = AppTypography.body,
        onClick = { offset ->
            annotatedText.getStringAnnotations(tag = "your_feedback", start = offset, end = offset)
                .firstOrNull()?.let { onFeedbackLinkClicked() }
        }
    )
}
