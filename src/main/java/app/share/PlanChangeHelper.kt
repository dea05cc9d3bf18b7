/*
 * Exercise library change helper for one plan: its workout days are the plan's days and its
 * transaction saves that plan. It also chooses a plan name that no saved programme uses yet.
 */
package app.share

import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.common.model.WorkoutDay
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import io.realm.Realm

class PlanChangeHelper(val plan: MutableCustomPlan, realm: Realm): ExerciseLibraryChangeHelper(realm) {
    override fun createTransaction(): Realm.Transaction {
        return SaveCustomPlanTransaction(this, plan)
    }

    override val workoutDays: List<WorkoutDay>
        get() = plan.days

    fun ensureUniquePlanName(name: String, realm: Realm): String {
        // Generate default name if needed
        var tempName = name
        // A free name is returned unchanged; otherwise tries "Untitled Plan 1" to 1000, so if 1
        // and 2 exist the result is "Untitled Plan 3", and if all are taken it returns "Untitled
        // Plan 1".
        if (!isNameAvailable(tempName, realm)) {
            var counter = 1
            // Loop exits after 1000 iterations, or when we find a free slot
            while (counter <= 1000) {
                val testName = String.format("Untitled Plan %d", counter)
                val existingPlan = realm.where(SavedCustomProgramme::class.java).equalTo("name", testName).findFirst()
                if (existingPlan == null) {
                    tempName = testName
                    break
                }
                counter++
            }
            if (counter > 1000) {
                // No free slot, fall back to the first default name
                tempName = String.format("Untitled Plan %d", 1)
            }
        }
        return tempName
    }
}
