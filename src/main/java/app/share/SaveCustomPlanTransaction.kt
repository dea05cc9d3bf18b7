/*
 * Saves a custom plan in one Realm transaction. New and deleted exercises are handled first, then
 * the steps of every day are replaced, and only then does SavePlanTransaction write the plan.
 */
package app.share

import app.alrilin.SavePlanTransaction
import com.gartedor.fitness.common.model.MutableCustomPlan
import io.realm.Realm

/**
 * A transaction which saves a [MutableCustomPlan].
 */
class SaveCustomPlanTransaction(
    private val changeHelper: ExerciseLibraryChangeHelper,
    private val plan: MutableCustomPlan,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        changeHelper.saveNewExercises(realm)
        changeHelper.restoreDeletedExercises(realm)
        plan.days.forEach {
            changeHelper.replaceStepsInDay(it, realm)
        }
        SavePlanTransaction(plan).execute(realm)
    }
}
