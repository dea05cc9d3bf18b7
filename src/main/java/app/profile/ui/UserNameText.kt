package app.profile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.pill.TextModifier

/**
 * A composable that displays the user's name.
 *
 * This composable renders a centered text element styled as a "caption" and set to a single line,
 * with ellipsis truncation for longer names.
 *
 * @param modifier Modifier to be applied to the `Text` composable.
 * @param userName The string content to be displayed.
 * @param color The color of the text.
 */
@Composable
public fun UserNameText(
    modifier: Modifier = Modifier,
    userName: String,
    color: Color,
) {
    // fillMaxWidth is added after the caller's modifier so centering spans the full width. With
    // maxLines = 1, long names end in an ellipsis instead of wrapping.
    app.pill.TextComponents.captionText(
        textModifier = TextModifier(
            modifier = modifier.fillMaxWidth(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = color,
            textAlign = TextAlign.Center
        ),

        text = userName
    )
}
