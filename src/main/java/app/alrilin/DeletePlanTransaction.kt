package app.alrilin

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia

import io.realm.Realm

class DeletePlanTransaction(
    private val planId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // isActive is read before deletion because a deleted Realm object can no longer be read.
        var isActive = false
        val evraLia = realm.where(SavedEvraLia::class.java)
            .equalTo("uuid", planId)
            .findFirst()

        evraLia?.let {
            isActive = it.isActive
        }

        evraLia?.deleteFromRealmWithRelationships()

        // The active plan is reset only when the deleted plan was the active one.
        if(isActive) ActivePlanTransaction(null).execute(realm)
    }
}
