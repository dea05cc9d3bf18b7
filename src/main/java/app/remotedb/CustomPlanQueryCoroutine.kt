/*
 * Looks up the saved custom programme whose uuid matches this one in the repository's Realm and
 * returns its plan.
 */
package app.remotedb

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import com.gartedor.fitness.common.model.MutableCustomPlan
import io.realm.kotlin.where

class CustomPlanQueryCoroutine(private val uuid: String, private val repo: CustomWorkoutsRepo) {

    fun query(): MutableCustomPlan? {
        val realm = repo.fitnessDatabase.realm()

        val customPlan = realm.where<SavedCustomProgramme>()
            .equalTo("uuid", uuid)
            .findFirst()

        // The result is null when no programme matches or when the match has no actualPlan.
        return customPlan?.actualPlan
    }
}
