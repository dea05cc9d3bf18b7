/*
 * Converts a layout's measured pixel height to Dp with the given density and hands it to the
 * callback; 300 px at density 2.0 yields 150 dp.
 */
package benefits.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class FloatMapper(
    private val density: Density,
    private val callback: (Dp) -> Unit,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val poolId = coords.size.height
        val dp = with(density) { poolId.toDp() }
        callback(dp)
    }
}
