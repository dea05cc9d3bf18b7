/*
 * Navigation directions that send a plan id to the plan intro destination, always tagging the
 * origin as the athletes screen. Equality and hashing use both planId and fromScreen, so two
 * instances with the same planId compare equal.
 */
package resultsplans

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

class ActionViewPlan(
    val planId: String,
) : NavDirections {
    val fromScreen: String = "athletes"

    override val actionId = R.id.action_to_plan_intro
    override val arguments: Bundle
        get() =
            Bundle().apply {
                // A fresh Bundle is built each time arguments is read.
                putString("planId", this@ActionViewPlan.planId)
                putString("fromScreen", this@ActionViewPlan.fromScreen)
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionViewPlan) return false

        if (planId != other.planId) return false
        if (fromScreen != other.fromScreen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = planId.hashCode()
        result = 31 * result + fromScreen.hashCode()
        return result
    }

    override fun toString(): String = "ActionViewPlan(planId=$planId, fromScreen=$fromScreen)"
}
