/*
 * Injection entry point that receives an ExercisePickerActivity's dependencies.
 */
package app.exercisepicker;

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerActivity;

public interface ExercisePickerActivityComponent {
    void inject(ExercisePickerActivity activity);
}
