package app.recordedexercisenote

import database.FitnessDatabase
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map

/**
 * Contains all the realm data we need to request, insert or query exercise notes.
 */
class NoteRealmContext(
    val fitnessDatabase: FitnessDatabase,
    val fitnessRealm: Realm
) {

    /**
     * Keyed by note uuid; LinkedHashMap keeps entries in insertion order.
     */
    val noteCache = LinkedHashMap<String, RecordedExerciseNote>()

    /**
     * The session's notes, newest first, sent again on every change until the collector stops.
     */
    fun observeNotesForSessionCoroutine(sessionId: String): Flow<List<RecordedExerciseNote>> =
        channelFlow<Any> { ObserveNotesForSessionCoroutine(this@NoteRealmContext, sessionId, this) }
            .map { (it as RealmResults<*>).filterIsInstance<RecordedExerciseNote>() }
}
