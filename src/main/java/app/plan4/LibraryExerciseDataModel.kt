/*
 * Describes one library exercise, with its type as plain text, optional body areas and top lift,
 * and per-sex media.
 */
package app.plan4

data class LibraryExerciseDataModel(
    val id: String,
    val name: String,
    val type: String,
    val bodyAreas: List<String>?,
    val topLift: String?,
    val femaleExerciseMedia: ExerciseMedia2,
    val maleExerciseMedia: ExerciseMedia2,
    val transcript : String
)
