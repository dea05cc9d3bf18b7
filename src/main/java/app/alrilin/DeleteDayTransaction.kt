/*
 * Realm transaction that removes one day from the saved custom programme whose uuid matches
 * planId, then writes the edited plan back through updateWithPlan.
 */
package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme

import io.realm.Realm

class DeleteDayTransaction(
    private val planId: String,
    private val dayId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val customProgramme = realm.where(SavedCustomProgramme::class.java)
            .equalTo("uuid", planId)
            .findFirst()

        // A missing programme or a null actualPlan ends the transaction with no change.
        val currentPlan = customProgramme?.actualPlan ?: return

        currentPlan.deleteDay(dayId)

        customProgramme.updateWithPlan(currentPlan)
    }
}
