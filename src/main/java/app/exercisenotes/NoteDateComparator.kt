/*
 * Orders simple exercise notes by saved date, oldest first, using the natural ordering of dates.
 */
package app.exercisenotes

class NoteDateComparator : Comparator<WorkoutNotesViewModel.SimpleExerciseNote> {
    override fun compare(
        left: WorkoutNotesViewModel.SimpleExerciseNote,
        right: WorkoutNotesViewModel.SimpleExerciseNote
    ) = compareValues(left.date, right.date)
}
