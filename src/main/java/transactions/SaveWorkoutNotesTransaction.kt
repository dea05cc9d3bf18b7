package transactions

import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where

/**
 * Realm transaction that writes notes onto the session's most recently saved note. If the session
 * has no note, it creates one with the session, plan and day ids.
 */
class SaveWorkoutNotesTransaction(
    private val notes: String,
    private val sessionId: String,
    private val planId: String,
    private val dayId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where<WorkoutNote>()
            .equalTo("sessionId", sessionId)
            .sort("savedDate", Sort.DESCENDING)
            .findFirst()?.apply {
                // The qualified name is needed because, inside apply, the bare name would refer to
                // the note's own property.
                this.notes = this@SaveWorkoutNotesTransaction.notes
            } ?: WorkoutNote.create(sessionId, planId, dayId, realm).apply {
            this.notes = this@SaveWorkoutNotesTransaction.notes
        }
    }
}
