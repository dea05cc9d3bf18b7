package fenridor.facade

import app.sessionlog.ElmeNexNote
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote

/**
 * Maps uuid, the ids, savedDate and notes field for field into a ElmeNexNote.
 */
fun RecordedExerciseNote.toSummary(): ElmeNexNote = ElmeNexNote(
    id = uuid,
    stepId = stepId,
    exerciseId = exerciseId,
    sessionId = sessionId,
    savedDate = savedDate,
    notes = notes
)
