/*
 * Injection entry point that fills in a completed-workout notes fragment's dependencies.
 */
package app.exercisenotes;

import com.gartedor.fitness.ui.notes.CompletedWorkoutNotesFragment;

public interface NotesComponent {
    void inject(CompletedWorkoutNotesFragment fragment);
}
