/*
 * Draws a square icon button holding a tick icon, with background and tint chosen from the enabled
 * and selected flags. Tapping plays a key-press haptic, then calls onTickClicked. Both colors are
 * remembered per flag pair, so they are recomputed only when either flag changes.
 */
package app.ui.widgets

import com.gartedor.fitness.R
import androidx.compose.material.Icon as f1_2
import androidx.compose.material.IconButton as e1_2
import android.view.HapticFeedbackConstants
import app.ui.style.AppShapes
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun TickToggleButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    onTickClicked: () -> Unit
) {
    // There are four cases: enabled and selected gives secondary, enabled alone gives divider,
    // selected alone gives deepBlue, and neither gives paleGrey; copy(alpha = 1f) makes the two
    // selected colors fully opaque.
    val borderColor = remember(selected, enabled) {
        if (enabled) {
            if (selected) {
                ThemeColors.secondary.copy(alpha = 1f)
            } else ThemeColors.divider
        } else if (selected) {
            ThemeColors.deepBlue.copy(alpha = 1f)
        } else {
            ThemeColors.paleGrey
        }
    }

    // While enabled, the tint ignores selection; selected changes the tint only when disabled.
    val tintColor = remember(selected, enabled) {
        if (enabled) {
            ThemeColors.surfaceLight
        } else if (selected) {
            ThemeColors.white
        } else {
            ThemeColors.lightBlue
        }
    }
    val view = LocalView.current
    // The enabled flag is not passed to the button, so taps fire the haptic and onTickClicked
    // whatever its value.
    e1_2(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onTickClicked()
        },
        modifier = modifier.size(Dimens.paddingFromEdge.dp).clip(AppShapes.clipShape).background(borderColor, RectangleShape),
    ) {
        f1_2(
            painter = painterResource(R.drawable.ic_checkbox_tick),
            contentDescription = "",
            modifier = Modifier.size(Dimens.rowPadding.dp),
            tint = tintColor
        )
    }
}
