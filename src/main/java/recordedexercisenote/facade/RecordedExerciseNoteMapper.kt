/*
 * Converts a Realm note into a SavedExerciseNote, copying each field as it is, with uuid becoming
 * id.
 */
package recordedexercisenote.facade

import app.sessionlog.SavedExerciseNote
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote

fun RecordedExerciseNote.toSummary(): SavedExerciseNote = SavedExerciseNote(
    id = uuid,
    stepId = stepId,
    exerciseId = exerciseId,
    sessionId = sessionId,
    savedDate = savedDate,
    notes = notes
)
