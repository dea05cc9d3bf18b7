/*
 * Navigation action for the sets and reps screen, carrying a plan id, a day id and the source
 * screen as string arguments.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionViewSetsAndReps private constructor(
    val planId: String?,
    val dayId: String,
    val fromScreen: String,
) : NavDirections {
    /**
     * This is the only public constructor, so directly built actions have a null planId, and
     * putString still writes the planId key with a null value.
     */
    constructor(dayId: String, fromScreen: String) : this(null, dayId, fromScreen)

    override val actionId = 2131361919

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("planId", planId)
            putString("dayId", dayId)
            putString("fromScreen", fromScreen)
        }
}
