/*
 * Implements RecordedExerciseNoteFacade over Realm through a NoteRealmContext. Each suspend method
 * switches to one single-thread dispatcher, opens the realm via fitnessDatabase and runs a query
 * or a transaction object there, so Realm work from these methods runs one call at a time. Query
 * results and observed lists become SavedExerciseNote through toSummary. close should be the final
 * call, since it shuts down the thread the other suspend methods run on.
 */
package recordedexercisenote.facade

import app.recordedexercisenote.CopyNoteFromRealm
import app.recordedexercisenote.CopyNoteToRealm
import app.recordedexercisenote.CreateNoteTransaction
import app.recordedexercisenote.DeleteEmptyNotesTransaction
import app.recordedexercisenote.NoteRealmContext
import app.recordedexercisenote.NoteTextUpdateTransaction
import app.sessionlog.SavedExerciseNote
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Case
import io.realm.Sort
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RealmRecordedExerciseNoteFacade(
    private val recordedExerciseNoteRealmQueries: NoteRealmContext
) : RecordedExerciseNoteFacade {

    // All Realm work runs on one dedicated thread.
    private val realmCoroutineDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Not switched to the single thread: the flow from observeNotesForSessionCoroutine is only
     * wrapped, and each collect maps its lists to SavedExerciseNote.
     */
    override fun observeAllNotesForSession(sessionId: String): ObservedNotesFlow =
        ObservedNotesFlow(recordedExerciseNoteRealmQueries.observeNotesForSessionCoroutine(sessionId))

    override suspend fun createNote(
        exerciseId: String,
        stepId: String,
        sessionId: String,
        planId: String,
        dayId: String
    )
    {
        // executeTransaction is synchronous, so createNote returns only after
        // CreateNoteTransaction has committed on the single thread.
        withContext(realmCoroutineDispatcher) {
            recordedExerciseNoteRealmQueries.fitnessDatabase.realm().executeTransaction(
                CreateNoteTransaction(
                    exerciseId,
                    stepId,
                    sessionId,
                    planId,
                    dayId
                )
            )
        }
    }

    /**
     * Picks the latest note for the exercise saved outside the current session, or null when there
     * is none. Example: notes saved in session A and then in session B, with current session C,
     * gives B's note.
     */
    override suspend fun getNotesFromPreviousSession(
        exerciseId: String,
        currentSessionId: String
    ): SavedExerciseNote? = withContext(realmCoroutineDispatcher) {
        recordedExerciseNoteRealmQueries.fitnessDatabase.realm().where(RecordedExerciseNote::class.java).apply {
            notEqualTo("sessionId", currentSessionId)
            // With Case.SENSITIVE, an exerciseId that differs only in letter case does not match.
            equalTo("exerciseId", exerciseId, Case.SENSITIVE)
            sort("savedDate", Sort.DESCENDING)
        }.findFirst()?.toSummary()
    }

    override suspend fun updateNote(
        sessionId: String,
        stepId: String,
        text: String
    ) = withContext(realmCoroutineDispatcher) {
        recordedExerciseNoteRealmQueries.fitnessDatabase.realm()
            .executeTransaction(NoteTextUpdateTransaction(sessionId, stepId, text))
    }

    /**
     * Runs CopyNoteFromRealm with the id and the whole context, so that transaction receives
     * noteCache as well as the database.
     */
    override suspend fun deleteNote(id: String) =
        withContext(realmCoroutineDispatcher) {
            recordedExerciseNoteRealmQueries.fitnessDatabase.realm()
                .executeTransaction(CopyNoteFromRealm(id, recordedExerciseNoteRealmQueries))
        }

    override suspend fun restoreRecentlyDeleted(id: String): Boolean =
        withContext(realmCoroutineDispatcher) {
            // Without a noteCache entry for the id, nothing is written and false is returned.
            recordedExerciseNoteRealmQueries.noteCache[id]?.let {
                val resultHolder: Ref.ObjectRef<RecordedExerciseNote?> =
                    Ref.ObjectRef()
                // CopyNoteToRealm receives the empty holder; true is returned only if the
                // transaction set element to a non-null note.
                recordedExerciseNoteRealmQueries.fitnessDatabase.realm()
                    .executeTransaction(CopyNoteToRealm(resultHolder, it))
                return@withContext resultHolder.element != null
            }
            return@withContext false
        }

    override fun deleteSessionNotes(sessionId: String) {
        // Unlike the other writes, this skips the single thread. It queues
        // DeleteEmptyNotesTransaction on fitnessRealm asynchronously, with no success or error
        // callback, and returns at once.
        recordedExerciseNoteRealmQueries.fitnessRealm.executeTransactionAsync(
            DeleteEmptyNotesTransaction(sessionId),
            null,
            null
        )
    }

    override fun close() {
        // Returns at once. Clearing the cache, closing the database and shutting the thread down run
        // later on the single thread, after any Realm work already queued there.
        GlobalScope.launch(realmCoroutineDispatcher) {
            recordedExerciseNoteRealmQueries.noteCache.clear()
            recordedExerciseNoteRealmQueries.fitnessDatabase.close()
            realmCoroutineDispatcher.close()
        }
    }

}
