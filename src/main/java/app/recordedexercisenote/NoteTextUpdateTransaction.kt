/*
 * A Realm transaction that sets the text of the session's note for a step and updates savedDate
 * only when the text changes.
 */
package app.recordedexercisenote

import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Realm
import java.util.Date

class NoteTextUpdateTransaction(
    val sessionId: String,
    val stepId: String,
    val notes: String
): Realm.Transaction {

    override fun execute(realm: Realm) {
        val note = realm.where(RecordedExerciseNote::class.java)
            .equalTo("sessionId", sessionId)
            .equalTo("stepId", stepId)
            .findFirst()
        val currentNotes = note?.notes

        // If no note matches, nothing is written, because both assignments are null-safe.
        if (currentNotes != notes) {
            note?.notes = notes
            note?.savedDate = Date()
        }
    }
}
