/*
 * Wraps the saving of a custom day as a Realm transaction: execute passes the held day and the
 * transaction's realm to SavedCustomDay.create.
 */
package app.customedit

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import io.realm.Realm

class CreateSavedCustomDayTransaction(
    private val day: MutableCustomDay
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        SavedCustomDay.create(day, realm)
    }
}
