/*
 * Marks the undeleted custom exercise with this id as deleted and removes every recorded note for
 * that id.
 */
package app.realm.transactions

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import io.realm.Case
import io.realm.Realm

class DeleteCustomExerciseTransaction(private val exerciseId: String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val customExercise = realm.where(CustomExercise::class.java)
            .equalTo("uuid", exerciseId, Case.SENSITIVE)
            .equalTo("isDeleted", false)
            .findFirst()

        // Flags the row rather than removing it; with no match, the notes below are still deleted.
        customExercise?.isDeleted = true

        val recordedExerciseNotes =
            realm.where(RecordedExerciseNote::class.java)
                .equalTo("exerciseId", exerciseId, Case.SENSITIVE)
                .findAll()
                .toList()
        // Copying to a list first keeps deletion from walking the live query result.
        recordedExerciseNotes.forEach { it.deleteFromRealmWithRelationships() }
    }
}
