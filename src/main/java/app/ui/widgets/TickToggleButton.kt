package app.ui.widgets

import P.e1_2
import P.f1_2
import android.view.HapticFeedbackConstants
import app.ui.style.AppShapes
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import n0.h_2
import q0.S_2
import q0.u0_2
import K0.d_2

@Composable
fun TickToggleButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    onTickClicked: () -> Unit
) {
    // Keyed on both flags, so the border is recomputed only when selection or enabled state
    // changes. Enabled buttons use secondary or divider, and disabled ones use deepBlue or
    // paleGrey.
    val borderColor = remember(selected, enabled) {
        if (enabled) {
            if (selected) {
                S_2.b(ThemeColors.secondary, 1f)
            } else ThemeColors.divider
        } else if (selected) {
            S_2.b(ThemeColors.deepBlue, 1f)
        } else {
            ThemeColors.paleGrey
        }
    }

    // While enabled, the tint ignores selection. Only disabled buttons vary, white when selected
    // and lightBlue otherwise.
    val tintColor = remember(selected, enabled) {
        if (enabled) {
            ThemeColors.surfaceLight
        } else if (selected) {
            ThemeColors.white
        } else {
            ThemeColors.lightBlue
        }
    }
    // Haptic feedback fires before onTickClicked on every click.
    val view = LocalView.current
    e1_2.a(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onTickClicked()
        },
        modifier = c_2.b(
            h_2.a(
                g_2.j(modifier, Dimens.paddingFromEdge),
                AppShapes.clipShape
            ),
            borderColor,
            u0_2.a
        ),
    ) {
        f1_2.a(
            painter = d_2.a(R.drawable.ic_checkbox_tick),
            contentDescription = "",
            modifier = g_2.j(
                Modifier,
                Dimens.rowPadding
            ),
            tint = tintColor
        )
    }
}
