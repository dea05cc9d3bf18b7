/*
 * Gives the image node exactly the minimum width and height its constraints allow. It places
 * nothing and never measures the measurables.
 */
package app.ui.image

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Lays out the image node at the smallest size the constraints allow, placing nothing. */
object ContentMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With constraints of 0..300 wide and 50..200 high, the node reports a size of 0 by 50.
        return layout(constraints.minWidth, constraints.minHeight, placementBlock = ContentLayoutLambda)
    }

    /**
     * Because this is an object, every measure reuses the same empty placement block.
     */
    object ContentLayoutLambda : Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(placementScope: Placeable.PlacementScope) {
        }
    }
}
