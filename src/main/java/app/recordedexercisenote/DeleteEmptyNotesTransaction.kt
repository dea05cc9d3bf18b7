/*
 * A Realm transaction that deletes each note in a session whose notes text is empty, together with
 * its relationships.
 */
package app.recordedexercisenote

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Realm
import io.realm.Sort

class DeleteEmptyNotesTransaction(
    val sessionId: String
): Realm.Transaction {

    override fun execute(realm: Realm) {
        // The live results are copied to an array first, so deletions do not change the collection
        // being iterated.
        realm.where(RecordedExerciseNote::class.java)
            .equalTo("sessionId", sessionId)
            .sort("savedDate", Sort.DESCENDING)
            .findAll()
            .toTypedArray()
            .forEach { note ->
                note?.let {
                    // A null notes field does not count as empty, so notes that never had text are
                    // kept.
                    if (note.notes?.isEmpty() == true) {
                        note.deleteFromRealmWithRelationships()
                    }
                }
            }
    }
}
