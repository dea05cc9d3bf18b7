/*
 * Lays out two Buttons side by side with a small spacer between them. Both share one enabled flag,
 * but each has its own text and highlight. Each click callback is wrapped together with the
 * hosting View, in ViewDismissAction and ViewHideAction respectively.
 */
@file:JvmName("DualButtonDialog")

package app.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens

@Composable
fun DualButtons(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    firstBtnText: String,
    secondBtnText: String,
    firstBtnCallBack: () -> Unit,
    secondBtnCallBack: () -> Unit,
    firstHighlighted: Boolean,
    secondHighlighted: Boolean
) {
    val view = androidx.compose.ui.platform.LocalView.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Keyed on the view and the callback, so the same wrapper is reused across recompositions
        // until either one changes.
        val onDismiss = remember(view,firstBtnCallBack){
            ViewDismissAction(view,firstBtnCallBack)
        }
        // Both buttons have equal weight with fill on, so they split the width left after the
        // spacer evenly. In a 400dp row with an 8dp gap, each button gets 196dp.
        Button(
            enabled = enabled,
            text = firstBtnText,
            highlighted = firstHighlighted,
            onButtonClicked = onDismiss,
            modifier = Modifier
                .weight(0.9f, true)
        )
        Spacer(modifier = Modifier.width(Dimens.smallerGap.dp))
        // Rebuilt only when the view or the second callback changes, as with the first button.
        val onResetToEightBgGrid= remember(view,secondBtnCallBack){
            ViewHideAction(view,secondBtnCallBack)
        }
        Button(
            enabled = enabled,
            text = secondBtnText,
            highlighted = secondHighlighted,
            onButtonClicked = onResetToEightBgGrid,
            modifier = Modifier
                .weight(0.9f, true)
        )
    }
}
