/*
 * Each selector value expects its own owner type: 0 an edit activity, 1 a modified workout file
 * repository and 2 a realm manager.
 */
package app.customedit

import app.remotedb.RealmManager
import app.topLift.listeners.UserVmArgs
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity
import com.gartedor.fitness.ui.perform.ModifiedWorkoutFileRepo

// Runs one of several provider bodies, chosen by [selector], against [owner]
class ProviderLambda(private val selector: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> UserVmArgs.EmptyArgs((owner as EditCustomWorkoutActivity).userViewModel)
            1 -> (owner as ModifiedWorkoutFileRepo).resolvePersistenceFile()
            2 -> (owner as RealmManager).getUserSettings()
            else -> {
                (owner as Function0<*>).invoke()
                // Other selectors call the owner and drop its result, so they return Unit. An
                // owner of the wrong type throws ClassCastException at its cast.
                Unit
            }
        }
}
