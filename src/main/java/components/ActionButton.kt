package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The full-width call-to-action button of the 66-day pages; isPalette draws it in the light
 * (selected) colours. Drawn by the UI kit's selectable ActionButton.
 */
@Composable
fun ActionButton(
    isPalette: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    height: Dp,
    textStyle: TextStyle,
    cornerRadius: Dp,
    contentDescription: String = "",
    action: () -> Unit,
) = app.ui.widgets.ActionButton(
    selected = isPalette,
    text = text,
    modifier = modifier,
    minHeight = height,
    style = textStyle,
    cornerRadius = cornerRadius,
    contentDescription = contentDescription,
    onButtonClicked = action,
)

/**
 * The call-to-action of the celebration pages, at least containerMinHeight tall; isDark draws it
 * in the light (selected) colours.
 */
@Composable
fun ActionButton(
    isDark: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    radius: Dp,
    containerMinHeight: Dp,
    typography: TextStyle,
    cornerRadius: Dp,
    ariaLabel: String = "",
    onClick: () -> Unit,
) = app.ui.widgets.ActionButton(
    selected = isDark,
    text = text,
    modifier = modifier,
    minHeight = containerMinHeight,
    style = typography,
    cornerRadius = maxOf(radius, cornerRadius),
    contentDescription = ariaLabel,
    onButtonClicked = onClick,
)
