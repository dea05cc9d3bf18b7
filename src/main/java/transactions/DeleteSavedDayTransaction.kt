/*
 * Realm transaction that deletes the saved custom day with the given id, together with its
 * relationships. If no such day exists, it changes nothing.
 */
package transactions

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import io.realm.Realm

class DeleteSavedDayTransaction(
    private val workoutId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        SavedCustomDay.Query.day(workoutId, realm)?.let {
            it.deleteFromRealmWithRelationships()
        }
    }
}
