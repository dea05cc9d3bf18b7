/*
 * Presents a flow of Realm note lists as a flow of SavedExerciseNote lists; each collect
 * subscribes to the source flow and passes every emitted list through NotesFlowCollector.
 */
package recordedexercisenote.facade

import app.sessionlog.SavedExerciseNote
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObservedNotesFlow(private val flow: Flow<List<RecordedExerciseNote>>) :
    Flow<List<SavedExerciseNote>> {
    override suspend fun collect(collector: FlowCollector<List<SavedExerciseNote>>) {
        flow.collect(NotesFlowCollector(collector))
    }
}
