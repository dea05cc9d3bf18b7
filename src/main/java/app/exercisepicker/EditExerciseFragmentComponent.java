/*
 * Declares the injection entry point that fills in an EditExerciseFragment's dependencies.
 */
package app.exercisepicker;

import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment;

public interface EditExerciseFragmentComponent {
    void inject(EditExerciseFragment fragment);
}
