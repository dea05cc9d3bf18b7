/*
 * Draws a Divider line as a status marker, outline-colored when active and pink when not.
 */
package app.ui.widgets

import androidx.compose.material.Divider
import app.ui.style.ThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StatusDot(
    active: Boolean,
    modifier: Modifier = Modifier
) {
    Divider(
        modifier = modifier,
        color = if (active) ThemeColors.outline else ThemeColors.pink
    )
}
