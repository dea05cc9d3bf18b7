/*
 * Wraps two fixed actions as one no-argument function: case 0 passes the argument to
 * ExerciseCardView.invokeAction and returns its result.
 */
package com.gartedor.fitness.ui.perform

import androidx.fragment.app.activityViewModels
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import app.ui.main.UserViewModel

// Runs one of two lambda bodies, chosen by caseId, on the captured argument
class SwitchingFunction0(
    @JvmField val caseId: Int,
    @JvmField val argument: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> ExerciseCardView.invokeAction(argument as () -> Unit)
            else -> {
                // Every caseId other than 0 lands here, so an argument that is not a
                // ProfileFragment fails this cast.
                val fragment = argument as ProfileFragment
                fragment.activityViewModels<UserViewModel>().value
            }
        }
    }
}
