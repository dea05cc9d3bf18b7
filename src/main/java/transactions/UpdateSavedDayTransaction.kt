/*
 * Realm transaction that copies an edited custom day onto its saved record, matched by the day's
 * id. If there is no match, it does nothing.
 */
package transactions

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import io.realm.Realm

class UpdateSavedDayTransaction(
    private val day: MutableCustomDay
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        SavedCustomDay.Query.day(day.id, realm)?.apply {
            this.updateWithDay(day)
        }
    }
}
