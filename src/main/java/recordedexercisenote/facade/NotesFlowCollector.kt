/*
 * Adapts a collector of SavedExerciseNote lists so it can receive Realm note lists, converting
 * each list element by element with toSummary.
 */
package recordedexercisenote.facade

import app.sessionlog.SavedExerciseNote
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import kotlinx.coroutines.flow.FlowCollector

class NotesFlowCollector(private val collector: FlowCollector<List<SavedExerciseNote>>) :
    FlowCollector<List<RecordedExerciseNote>> {
    override suspend fun emit(value: List<RecordedExerciseNote>) {
        collector.emit(value.map { it.toSummary() })
    }
}
