/*
 * Realm transaction that deletes one exercise from a workout session, then deletes each superset
 * linked to it. If the session or exercise is not found, it does nothing.
 */
package transactions

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Realm

class DeleteExerciseTransaction(
    private val primaryStepId: String,
    private val sessionId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        WorkoutSession.Query.workoutSession(sessionId, realm)
            ?.exercise(primaryStepId)
            ?.let {
                // Copy the supersets before the cascading delete removes them from the exercise
                val recordedExerciseSecondaries =
                    it.associatedSupersets.toList()
                // The exercise is deleted first, and the supersets are deleted afterwards from the
                // copied list.
                it.deleteFromRealmWithRelationships()
                recordedExerciseSecondaries.forEach { associatation ->
                    associatation.deleteFromRealmWithRelationships()
                }
            }
    }
}
