/*
 * A Realm transaction that puts an unmanaged copy of the note with the given uuid into noteCache,
 * then deletes the stored note and its relationships.
 */
package app.recordedexercisenote

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Realm

class CopyNoteFromRealm(
    val noteId: String,
    val cache: NoteRealmContext
): Realm.Transaction {

    override fun execute(realm: Realm) {
        val note = realm.where(RecordedExerciseNote::class.java).equalTo("uuid", noteId).findFirst()
        val noteCopied = note?.let { realm.copyFromRealm(it) }

        if (noteCopied != null) {
            // An existing cache entry is kept, so a second run for the same id leaves the first
            // copy.
            if (cache.noteCache[noteId] == null) {
                cache.noteCache[noteId] = noteCopied
            }
        }

        // The copy is taken earlier because a deleted managed object can no longer be read.
        note?.deleteFromRealmWithRelationships()
    }
}
