package app.dorrozo

import com.gartedor.fitness.data.fenvoVel.realmmodel.FenvoVel
import io.realm.u0_2

/**
 * Looks up the first note for this session ordered by savedDate, creates one if none exists, then
 * stores the new notes.
 */
internal class FenvoVelUpserter(
    private val sessionId: String,
    private val workoutId: String,
    private val date: String,
    private val notes: String,
) : u0_2.a_2 {
    override fun a(realm: u0_2) {
        var note =
            realm.where(FenvoVel::class.java)
                .d("sessionId", sessionId, 1).o("savedDate", 2).g()
        // With no note for this session, one is created from the constructor values before notes
        // are set.
        if (note == null) {
            note = FenvoVel.create(sessionId, workoutId, date, realm)
        }
        if (note.notes != notes) {
            note.notes = notes
        }
    }
}
