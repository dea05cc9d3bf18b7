/*
 * Shows a full-width section with an optional label above a number picker, tinted according to
 * enabled, and builds the picker's choices from value, max and stepSize. The picker receives steps
 * as its current value and reports changes through onValueChanged.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.style.AppTypography
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.style.ThemeColors

@Composable
fun SliderSection(
    enabled: Boolean,
    value: Int,
    max: Int,
    label: String?,
    steps: Int,
    stepSize: Int,
    onValueChanged: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(if (enabled) ThemeColors.azure else ThemeColors.paleGrey),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When label is null, no text and no bottom gap are drawn above the picker.
        label?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = Dimens.smallerGap.dp),
                color = if (enabled) ThemeColors.highlight else ThemeColors.mutedText,
                style = AppTypography.smallTypography.button
            )
        }

        // Values from value up to max in steps of stepSize.
        val availableValues =
            if (value < max && stepSize <= max) {
                // value always comes first. For example, value 2, max 10 and stepSize 3 give 2, 5
                // and 8; the next value, 11, passes max and ends the loop. If value is already at
                // or above max, or stepSize is greater than max, the list is empty.
                mutableListOf<Int>().apply {
                    add(value)
                    var next = value
                    while (next < max) {
                        next += stepSize
                        if (next <= max) {
                            add(next)
                        }
                    }
                }
            } else emptyList()

        // The enabled flag is passed to the picker as selected.
        drawNumberPicker(
            selected = enabled,
            value = steps,
            onValueChange = onValueChanged,
            list = availableValues
        )
    }
}
