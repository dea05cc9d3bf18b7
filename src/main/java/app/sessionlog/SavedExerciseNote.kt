/*
 * Holds a note saved for one exercise step within a session.
 */
package app.sessionlog

import java.util.Date

class SavedExerciseNote(
    val id: String,
    val stepId: String,
    val exerciseId: String,
    val sessionId: String,
    val savedDate: Date,
    val notes: String,
)
