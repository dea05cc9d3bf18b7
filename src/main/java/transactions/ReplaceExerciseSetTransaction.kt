/*
 * Realm transaction that replaces the recorded set whose set number equals the result's setIndex,
 * or adds a new set if none matches. It does nothing if the exercise uuid is unknown.
 */
package transactions

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet
import com.gartedor.fitness.ui.perform.ExerciseResult
import io.realm.Realm

class ReplaceExerciseSetTransaction(
    private val uuid: String,
    private val result: ExerciseResult,
    private val topLift: TopLift?
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val exerciseFound = RecordedExercise.Query.recordedExercise(uuid, realm) ?: return
        // The match is found before the list is changed; for example, with setIndex 2, the set
        // numbered 2 is removed.
        val existingSet = exerciseFound.sets.find { it.set == result.setIndex }
        val newSet =
            RecordedSet.create(exerciseFound.stepId, exerciseFound.exerciseId, topLift, result, realm)
        existingSet?.let {
            exerciseFound.sets.remove(it)
            it.deleteFromRealmWithRelationships()
        }
        // The replacement is appended at the end of the list, so it does not take the removed
        // set's position.
        exerciseFound.sets.add(newSet)
    }
}
