package app.realm.transactions

import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.data.customExercise.realmmodel.RecentlyUsedCustomExercise
import io.realm.Case
import io.realm.Realm
import kotlin.jvm.internal.Ref

class DeleteRecentlyUsedExerciseTransaction(private val exerciseId: String) :
    PlanUpdateTransaction() {
    /**
     * super.execute runs first, so the plans are cleaned before the recently used entry
     * disappears.
     */
    override fun execute(realm: Realm) {
        // Update all saved plans to be able to amend recently used steps
        super.execute(realm)
        // Finally, delete the recently used from the collection
        val deletedExercise = realm.where(RecentlyUsedCustomExercise::class.java)
            .equalTo("uuid", exerciseId, Case.SENSITIVE)
            .findFirst()
        // Does nothing if no entry has this uuid.
        deletedExercise?.deleteFromRealm()
    }

    /**
     * Removes each whole exercise that has any step with this id, not just that step. Returning
     * true makes the base class save the changed plan or day.
     */
    override fun applyToDays(days: List<MutableCustomDay>): Boolean {
        val found = Ref.BooleanRef()
        // Remove exercises that use the deleted exercise; found tells whether any was removed
        days.forEach { day -> day.exercises.removeAll(StepMatchPredicate(found, exerciseId)) }
        return found.element
    }
}
