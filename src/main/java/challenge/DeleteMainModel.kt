package challenge

import com.gartedor.fitness.data.gs66.realmmodel.GS66
import io.realm.Realm

/** Deletes the 66-day main model from the realm it is run in. */
class DeleteMainModel(private val realm: Realm) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.delete(GS66::class.java)
    }
}
