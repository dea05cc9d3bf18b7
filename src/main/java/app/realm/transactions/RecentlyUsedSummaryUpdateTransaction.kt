/*
 * Pushes fresh summary data for a batch of recently used exercises into every plan step that
 * refers to them, through the base class's pass over saved plans and days, and then into the
 * matching recently used rows.
 */
package app.realm.transactions

import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.data.customExercise.realmmodel.RecentlyUsedCustomExercise
import io.realm.Case
import io.realm.Realm

class RecentlyUsedSummaryUpdateTransaction(
    private val exercises: ArrayList<RecentlyUsedCustomExercise>
) : PlanUpdateTransaction() {
    override fun execute(realm: Realm) {
        // Ensure all plans are updated
        super.execute(realm)
        // Update common data across the recently used and all plan steps
        exercises.forEach { summary ->
            val existingRecentlyUsedEntry = realm.where(RecentlyUsedCustomExercise::class.java)
                .equalTo("uuid", summary.uuid, Case.SENSITIVE)
                .findFirst()
            // Ids with no stored entry are skipped.
            existingRecentlyUsedEntry?.updateWithSummary(summary)
        }
    }

    override fun applyToDays(days: List<MutableCustomDay>): Boolean {
        var updated = false
        days.forEach { day ->
            day.exercises.forEach { exercise ->
                exercise.steps.forEach { step ->
                    val match = exercises.firstOrNull { it.uuid == step.exerciseId }
                    // Only steps whose exerciseId equals a summary's uuid are touched, and a
                    // single true from updateWithSummary marks the whole day list as changed.
                    if (match != null && step.updateWithSummary(match)) {
                        updated = true
                    }
                }
            }
        }
        return updated
    }
}
