package challenge

import com.gartedor.fitness.data.gs66.realmmodel.GS66DailyHabit
import io.realm.Realm

/** Deletes every daily goal of the 66-day challenges from the realm it is run in. */
class DeleteDailyGoals(private val realm: Realm) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.delete(GS66DailyHabit::class.java)
    }
}
