/*
 * Routes one untyped argument by ordinal. For 1 it passes a ContentScope to
 * regularContentCardContent and returns its result. For 0 it stores Bounds in
 * PlanWeekModel.secondBounds, and for any other value it only casts to ImageEvent.
 */
package app.celebration

import com.gartedor.inbox.ui.view.model.regularContentCardContent
import contentscope.ContentScope
import geometry.Bounds
import imagecomponent.ImageEvent

// One callback class shared by several call sites; ordinal picks the behaviour
class ClickHandler(private val ordinal: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? {
        return when (ordinal) {
            1 -> regularContentCardContent(x as ContentScope)
            0 -> {
                PlanWeekModel.secondBounds = x as Bounds
                Unit
            }
            else -> {
                // In every branch, an argument of the wrong type throws ClassCastException.
                x as ImageEvent
                Unit
            }
        }
    }
}
