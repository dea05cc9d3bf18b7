/*
 * Places the wrapped Placeable at (0, 0), mirrored horizontally in right-to-left layouts.
 */
package app.compose.lambdas

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) { placeable.placeRelative(0, 0) }
    }
}
