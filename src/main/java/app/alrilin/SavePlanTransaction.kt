/*
 * Stores a custom plan as a SavedCustomProgramme, then runs ActivePlanTransaction(null) in the
 * same transaction.
 */
package app.alrilin

import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme

import io.realm.Realm

class SavePlanTransaction(
    private val plan: MutableCustomPlan
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val existingPlan =
            realm.where(SavedCustomProgramme::class.java).equalTo("uuid", plan.id)
                .findFirst()
        // When a programme with this id already exists, a new MutableCustomPlan is built from only
        // the name and days, leaving out plan.id.
        if (existingPlan != null) {
            val newPlan = MutableCustomPlan(plan.name, plan.days)
             SavedCustomProgramme.create(newPlan, realm)
        } else {
             SavedCustomProgramme.create(plan, realm)
        }
        ActivePlanTransaction(null).execute(realm)
    }
}
