package app.share

import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Sorts the steps of the helper's workout days into its new, conflict, existing and deleted lists,
 * checked against the saved exercises in the realm opened from config.
 */
class CheckForConflictsContinuation(
    private val helper: ExerciseLibraryChangeHelper,
    private val config: RealmConfiguration?,
) {

    // Sort through the steps and find which ones were new, and which ones need resolving.
    fun checkForConflicts() {
        // config must not be null here, or the !! throws before any step is sorted.
        val fitnessRealm = Realm.getInstance(config!!)
        // Only steps without media are checked, once per exercise ID
        val steps = helper.workoutDays.flatMap {
            it.exerciseGroups.flatMap { steps ->
                steps.exerciseSteps.filter { exerciseStep -> exerciseStep.media == null }
            }
        }
            .distinctBy { it.exerciseId }
            .map { MutableCustomExerciseStep.newInstance(it, 1) }

        // Each step lands in exactly one of the four lists.
        steps.forEach { step ->
            val exerciseId = step.exerciseId
            val localVersion = fitnessRealm.where(CustomExercise::class.java)
                .equalTo("uuid", exerciseId)
                .findFirst()

            if (localVersion != null) { // item exists, name and type must match local version
                if (localVersion.name == step.name && localVersion.type == step.type) {
                    if (localVersion.isDeleted) {
                        // this ID used to exist, and has been "deleted" by us
                        helper.deletedSteps += step
                    } else {
                        // name matches existing, no conflict
                        helper.existingSteps += step
                    }
                } else {
                    // name or type mismatch
                    helper.conflictSteps += step
                }
            } else { // item does not exist by ID
                // conflict based on other exercise names
                val isConflict =
                    fitnessRealm.where(CustomExercise::class.java)
                        .equalTo("isDeleted", false)
                        .findAll()
                        .any { exercise -> exercise.name.compareTo(step.name, ignoreCase = true) == 0 }

                // Only non-deleted exercises count, and case is ignored, so "squat" conflicts with
                // a saved "Squat".
                if (isConflict) {
                    helper.conflictSteps += step
                } else {
                    helper.newSteps += step
                }
            }
        }
        // Closes the instance opened at the start once every step is sorted.
        fitnessRealm.close()
    }
}
