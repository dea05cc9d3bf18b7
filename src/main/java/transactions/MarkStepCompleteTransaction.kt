/*
 * Realm transaction that marks one follow-along step complete inside a workout session. It does
 * nothing if the session id matches no session.
 */
package transactions

import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Realm

class MarkStepCompleteTransaction(
    private val stepId: String,
    private val sessionId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        WorkoutSession.Query.workoutSession(sessionId, realm)?.apply {
            RecordedExercise.FollowAlong.setStepComplete(stepId, this)
        }
    }
}
