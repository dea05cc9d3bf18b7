package app.customdays

import androidx.navigation.NavDirections
import app.di.ActionViewEvroTix

/**
 * The private constructor means this class is never instantiated. All directions are built through
 * the companion object.
 */
class CustomHomeFragmentDirections private constructor() {
    companion object {
        fun actionViewEvroTix(workoutId: String): NavDirections = ActionViewEvroTix(workoutId)
    }
}
