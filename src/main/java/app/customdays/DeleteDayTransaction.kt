/*
 * Within a Realm transaction, removes the day with the given id through
 * deleteFromRealmWithRelationships; an unknown id changes nothing.
 */
package app.customdays

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import io.realm.Realm

class DeleteDayTransaction(private val dayId: String) : Realm.Transaction {
    override fun execute(realm: Realm?) {
        SavedCustomDay.Query.day(dayId, realm!!)?.also { deleteFromRealmWithRelationships(it) }
    }
}
