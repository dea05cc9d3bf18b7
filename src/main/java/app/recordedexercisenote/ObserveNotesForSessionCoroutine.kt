/*
 * Streams a session's notes, newest first, into a producer scope by listening to an async Realm
 * query, and keeps the listener attached until the scope closes.
 */
package app.recordedexercisenote

import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Sort
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ObserveNotesForSessionCoroutine(
    cache: NoteRealmContext,
    sessionId: String,
    scope: ProducerScope<Any>
) {
    val observer = ChannelCollector(scope)

    val realm = cache.fitnessDatabase.getRealm()
    val notes = realm.where(RecordedExerciseNote::class.java)
        .equalTo("sessionId", sessionId)
        .sort("savedDate", Sort.DESCENDING)
        .findAllAsync()

    notes.addChangeListener(observer)

    // awaitClose suspends until the channel closes, then runs NotesObserverBlock with the results,
    // the listener and the realm.
    scope.awaitClose(NotesObserverBlock(notes, observer, realm))
}
