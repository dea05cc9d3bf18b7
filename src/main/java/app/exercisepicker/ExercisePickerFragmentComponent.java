/*
 * Fragment component type that the base fragment casts its component to.
 */
package app.exercisepicker;

public interface ExercisePickerFragmentComponent {
}
