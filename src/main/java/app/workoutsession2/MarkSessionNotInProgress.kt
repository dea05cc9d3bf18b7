/*
 * Clears the in-progress flag of the workout session with the given id inside a Realm transaction;
 * a missing session is left unchanged.
 */
package app.workoutsession2

import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Realm

class MarkSessionNotInProgress(
    private val sessionId: String,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        WorkoutSession.Query.workoutSession(sessionId, realm)?.let { workoutSession ->
            workoutSession.inProgress = false
        }
    }
}
