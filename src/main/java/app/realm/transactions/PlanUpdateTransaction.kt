/*
 * Template for writes that edit the days of every saved plan and every saved day: each one's days
 * go to the subclass's applyToDays and are written back only when it returns true.
 */
package app.realm.transactions

import app.goal.SortOrder
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import io.realm.Realm
import io.realm.Sort

abstract class PlanUpdateTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Update all saved plans
        val savedPlans = realm.where(SavedCustomProgramme::class.java)
            .sort(SavedCustomProgramme.FIELD_LAST_USED, Sort.DESCENDING)
            .findAll()
        savedPlans.forEach { savedPlan ->
            val plan = savedPlan.actualPlan
            // Null plans are skipped, and a false result leaves the stored plan untouched.
            if (plan != null && applyToDays(plan.days)) {
                savedPlan.updateWithPlan(plan)
            }
        }
        // Also update all saved days
        SavedCustomDay.Query.days(realm, SortOrder.Date).findAll().forEach { savedDay ->
            val day = savedDay.actualDay
            if (day != null && applyToDays(listOf(day))) {
                // Propagate any updates into the saved day
                savedDay.updateWithDay(day)
            }
        }
    }

    /**
     * Should change the given days in place and return true only if something changed, since that
     * result decides the write-back.
     */
    abstract fun applyToDays(days: List<MutableCustomDay>): Boolean
}
