package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Case
import io.realm.Realm
import io.realm.Sort

/**
 * A non-null planId always makes that plan active. A null planId keeps any active plan or picks
 * the plan of the most recently completed session that still exists, else the most recently used
 * plan.
 */
class ActivePlanTransaction(private val planId: String?) : Realm.Transaction {
    override fun execute(realm: Realm) {
        if (planId != null) {
            // If we have an active plan then we just need to make sure it's active
            activatePlan(planId, realm)
            return
        }

        // Does the user have an active plan
        val activePlan = realm.where(SavedCustomProgramme::class.java)
            .equalTo("isActive", true)
            .sort("name", Sort.ASCENDING)
            .findAll()

        // An existing active plan is left as it is, even when several plans are marked active.
        if (activePlan.isEmpty()) {
            // If the user does not have an active plan we need to make one
            val recentSessions = WorkoutSession.Query
                .mostRecentlyCompletedCustomPlans(realm).findAll()

            // Find the first valid plan from a recently completed workout session
            val mostRecentSession = recentSessions.firstOrNull {
                // Sessions whose planId matches no saved programme are skipped.
                val workoutSessionPlan = realm.where(SavedCustomProgramme::class.java)
                    .equalTo("uuid", it.planId, Case.SENSITIVE).findFirst()
                workoutSessionPlan != null
            }
            if (mostRecentSession != null) {
                // We have found a recently completed workout session that has a valid plan associated with it
                // Make this the active plan
                activatePlan(mostRecentSession.planId, realm)
                return
            }

            // If we make it here then the user has no active plan. Fall back to the most recently used plan
            val savedPlan = realm.where(SavedCustomProgramme::class.java)
                .sort(SavedCustomProgramme.FIELD_LAST_USED, Sort.DESCENDING)
                .findFirst()

            // With no saved programmes at all, nothing changes.
            if (savedPlan != null) {
                activatePlan(savedPlan.uuid, realm)
            }
        }
    }

    companion object {
        /**
         * This clears every active flag before setting the target, so at most one plan stays
         * active. An unknown planId leaves every plan inactive.
         */
        private fun activatePlan(planId: String, realm: Realm) {
            // Make ALL plans not active
            val previousActivePlans = realm.where(SavedCustomProgramme::class.java)
                .equalTo("isActive", true)
                .sort(SavedCustomProgramme.FIELD_LAST_USED, Sort.DESCENDING)
                .findAll()
            for (activePlan in previousActivePlans) {
                activePlan.isActive = false
            }

            // Now lets make THIS plan active
            val savedPlan = realm.where(SavedCustomProgramme::class.java)
                .equalTo("uuid", planId, Case.SENSITIVE)
                .findFirst()

            savedPlan?.isActive = true
        }
    }
}
