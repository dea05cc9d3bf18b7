/*
 * Realm transaction that looks up the workout session with sessionId and deletes it along with its
 * relationships, or does nothing if none matches.
 */
package app.followalongintro

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Realm

class WorkoutSessionDeleter(val sessionId: String) : Realm.Transaction {
    override fun execute(
            realm: Realm
    ) {
        WorkoutSession.Query.workoutSession(sessionId, realm)?.deleteFromRealmWithRelationships()
    }
}
