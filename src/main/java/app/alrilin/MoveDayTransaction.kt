package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia

import io.realm.Realm

class MoveDayTransaction(
    private val planId: String,
    private val fromPosition: Int,
    private val toPosition: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val evraLia = realm.where(SavedEvraLia::class.java)
            .equalTo("uuid", planId)
            .findFirst()

        // A missing programme or plan makes this a no-op.
        evraLia?.actualPlan?.let { currentPlan ->
            currentPlan.moveDayToNewPosition(fromPosition, toPosition)
            // The moved plan is written back so the stored programme reflects the new order.
            evraLia.updateWithPlan(currentPlan)
        }
    }
}
