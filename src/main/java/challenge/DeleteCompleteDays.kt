package challenge

import com.gartedor.fitness.data.gs66.realmmodel.GS66CompleteDay
import io.realm.Realm

/** Deletes every day entry of the 66-day challenges from the realm it is run in. */
class DeleteCompleteDays(private val realm: Realm) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.delete(GS66CompleteDay::class.java)
    }
}
