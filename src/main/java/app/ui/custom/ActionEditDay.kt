/*
 * Navigation target for the day editor that carries the day and plan ids as nullable string
 * arguments.
 */
package app.ui.custom

import android.os.Bundle
import com.gartedor.fitness.R
import androidx.navigation.NavDirections

data class ActionEditDay(
    val dayId: String?,
    val planId: String?
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_editDay
    }

    override val arguments: Bundle get() {
        // A fresh Bundle is built on every read, keyed "dayId" and "planId".
        return Bundle().apply {
            putString("dayId", dayId)
            putString("planId", planId)
        }
    }
}
