/*
 * Turns a vertical dp offset into whole pixels with no horizontal shift; 3dp at density 1.5 gives
 * 4.5, which rounds to 5px.
 */
package app.ui.widgets

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class OffsetDpFunction(private val offsetDp: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(0, (offsetDp * density.density).roundToInt())
}
