/*
 * Deletes the saved custom programme matching planId along with its relationships; if that
 * programme was active, it also runs ActivePlanTransaction(null) inside the same transaction.
 */
package app.alrilin

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme

import io.realm.Realm

class DeletePlanTransaction(
    private val planId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        var isActive = false
        val customProgramme = realm.where(SavedCustomProgramme::class.java)
            .equalTo("uuid", planId)
            .findFirst()

        customProgramme?.let {
            // The flag is read before the delete, because a deleted Realm object can no longer be
            // accessed.
            isActive = it.isActive
        }

        customProgramme?.deleteFromRealmWithRelationships()

        if(isActive) ActivePlanTransaction(null).execute(realm)
    }
}
