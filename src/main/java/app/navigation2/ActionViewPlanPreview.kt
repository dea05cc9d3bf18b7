/*
 * Navigation action that opens a plan preview with the plan id and the screen it came from, which
 * is "Explore" unless given.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionViewPlanPreview(
    val planId: String,
    val fromScreen: String = "Explore",
) : NavDirections {
    override val actionId = 2131361914

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("planId", planId)
            putString("fromScreen", fromScreen)
        }
}
