/*
 * Stores a layout's root-relative bounds in PlanWeekModel.firstBounds, the region ShareCardBuilder
 * captures for top habits.
 */
package app.celebration

import positioning.Coordinates
import positioning.boundsInRoot

internal class SetPhotoCallback : (Coordinates) -> Unit {
    override fun invoke(layout: Coordinates) {
        PlanWeekModel.firstBounds = layout.boundsInRoot()
    }
}
