/*
 * Realm transaction that sets the same number of sets on an exercise and on every superset linked
 * to it, so they stay equal.
 */
package transactions

import com.gartedor.fitness.common.db.model.RecordedExercise
import io.realm.Realm

class SetNumberOfSetsTransaction(
    private val uuid: String,
    private val numberOfSets: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // If the uuid matches nothing, both safe calls below skip their work and nothing changes.
        val exercise = RecordedExercise.Query.recordedExercise(uuid, realm)
        exercise?.setNumberOfSets(numberOfSets)
        exercise?.associatedSupersets?.forEach { it.setNumberOfSets(numberOfSets) }
    }
}
