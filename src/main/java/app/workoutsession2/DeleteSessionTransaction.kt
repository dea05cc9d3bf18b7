/*
 * Deletes the workout session with the given id, together with its related records, in a Realm
 * transaction; an unknown id does nothing.
 */
package app.workoutsession2

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Realm

class DeleteSessionTransaction(
    private val sessionId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        WorkoutSession.Query.workoutSession(sessionId, realm)?.deleteFromRealmWithRelationships()
    }
}
