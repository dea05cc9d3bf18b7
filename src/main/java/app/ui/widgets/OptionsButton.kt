/*
 * Wraps ToggleIconContent in a fixed-size IconButton that forwards clicks to onOptionsClicked.
 * Here enabled only changes the icon tint.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
@Suppress("FunctionName")
fun OptionsButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onOptionsClicked: () -> Unit
) {
    IconButton(
        onClick = { onOptionsClicked() },
        modifier = modifier.size(BUTTON_SIZE)
    ) {
        ToggleIconContent(enabled)
    }
}

/**
 * A 44dp touch area surrounds the 24dp icon. ICON_SIZE is internal so that ToggleIconContent can
 * use the same size.
 */
private val BUTTON_SIZE = 44.dp
internal val ICON_SIZE = 24.dp
