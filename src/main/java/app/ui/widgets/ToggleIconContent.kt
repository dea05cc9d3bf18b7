/*
 * Draws the save icon at the shared ICON_SIZE. It is tinted with the highlight colour when
 * isWorkoutSaved is true and with a muted colour otherwise.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.style.ThemeColors
import com.gartedor.fitness.R

@Composable
internal fun ToggleIconContent(isWorkoutSaved: Boolean) {
    Icon(
        painter = painterResource(R.drawable.ic_save),
        contentDescription = "",
        modifier = Modifier.size(ICON_SIZE),
        tint = if (isWorkoutSaved) ThemeColors.highlight else ThemeColors.mutedIcon
    )
}
