/*
 * Holds one note row's data, with equality over all fields driving diffing.
 */
package app.exercisenotes

data class ExerciseNoteModel(
    val id: String,
    val stepId: String,
    val exerciseId: String,
    val notes: String
)
