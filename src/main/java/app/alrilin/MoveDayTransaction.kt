/*
 * Moves one day of the saved custom programme matching planId from fromPosition to toPosition and
 * stores the reordered plan with updateWithPlan; if the programme or its actualPlan is missing,
 * nothing happens.
 */
package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme

import io.realm.Realm

class MoveDayTransaction(
    private val planId: String,
    private val fromPosition: Int,
    private val toPosition: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val customProgramme = realm.where(SavedCustomProgramme::class.java)
            .equalTo("uuid", planId)
            .findFirst()

        customProgramme?.actualPlan?.let { currentPlan ->
            currentPlan.moveDayToNewPosition(fromPosition, toPosition)
            customProgramme.updateWithPlan(currentPlan)
        }
    }
}
