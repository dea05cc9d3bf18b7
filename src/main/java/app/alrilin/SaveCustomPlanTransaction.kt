/*
 * Inside a realm transaction, updates the stored plan whose uuid matches exactly, or creates one
 * if none does. It then runs ActivePlanTransaction with no id in the same realm, so a plan is
 * activated only if none is already active.
 */
package app.alrilin

import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import io.realm.Case
import io.realm.Realm

class SaveCustomPlanTransaction constructor(private val plan: MutableCustomPlan) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val stored = realm.where(SavedCustomProgramme::class.java)
            .equalTo("uuid", plan.id, Case.SENSITIVE)
            .findFirst()

        if (stored != null) {
            stored.updateWithPlan(plan)
        } else {
            SavedCustomProgramme.create(plan, realm)
        }

        // Ensure there is an active plan
        ActivePlanTransaction(null).execute(realm)
    }
}
