/*
 * A Realm transaction that creates a note with a fresh ObjectId primary key and links it to the
 * given exercise, step, session, plan and day ids.
 */
package app.recordedexercisenote

import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Realm
import org.bson.types.ObjectId
import java.util.UUID

class CreateNoteTransaction(
    val exerciseId: String,
    val stepId: String,
    val sessionId: String,
    val planId: String,
    val dayId: String
): Realm.Transaction {

    override fun execute(realm: Realm) {
        val note = realm.createObject(RecordedExerciseNote::class.java, ObjectId())
        // Notes get a random uuid in addition to the ObjectId, because CopyNoteFromRealm looks
        // notes up by uuid.
        note.uuid = UUID.randomUUID().toString()
        note.stepId = stepId
        note.exerciseId = exerciseId
        note.sessionId = sessionId
        note.planId = planId
        note.dayId = dayId
    }
}
