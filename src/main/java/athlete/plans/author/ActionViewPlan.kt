/*
 * Navigation action to the action_view_plan destination, passing the plan id and a source-screen
 * label (default "athlete") as string Bundle arguments.
 */
package athlete.plans.author

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

data class ActionViewPlan(
    val planId: String,
    val fromScreen: String = "athlete"
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_view_plan

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("planId", this.planId)
            result.putString("fromScreen", this.fromScreen)
            return result
        }
}
