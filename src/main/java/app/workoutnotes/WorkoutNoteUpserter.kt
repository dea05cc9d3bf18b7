/*
 * A Realm transaction that sets a session's note text and creates the note first when none exists.
 */
package app.workoutnotes

import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import io.realm.Realm

internal class WorkoutNoteUpserter(
    private val sessionId: String,
    private val workoutId: String,
    private val date: String,
    private val notes: String,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // If several notes share the session, the one with the earliest savedDate is updated.
        var note =
            realm.where(WorkoutNote::class.java)
                .equalTo("sessionId", sessionId).sort("savedDate").findFirst()
        if (note == null) {
            note = WorkoutNote.create(sessionId, workoutId, date, realm)
        }
        // The note is written only when the text differs, so an unchanged note is left as it is.
        if (note.notes != notes) {
            note.notes = notes
        }
    }
}
