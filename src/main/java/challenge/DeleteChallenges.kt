package challenge

import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import io.realm.Realm

/** Deletes every 66-day challenge from the realm it is run in. */
class DeleteChallenges(private val realm: Realm) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.delete(GS66Challenge::class.java)
    }
}
