/*
 * One click listener class shared by three screens, choosing its behaviour by index. Index 0 works
 * on the bookmark list's navigation controller, 1 hands the exercise picker's selected exercises
 * to its callback, and any other value delegates to the workout-performing screen. The host must
 * be the fragment type that matches the index, or the cast throws ClassCastException.
 */
package app.bookmark2;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.exercisepicker.ExercisePickerCallback;

import app.ui.collapse.BaseScreenFragment;

import com.gartedor.fitness.ui.bookmark.view.BookmarkListFragment;
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment;
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;
    public final BaseScreenFragment host;

    public FragmentClickListener(BaseScreenFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0:
                BookmarkListFragment listFragment = (BookmarkListFragment) host;
                int stability = BookmarkListFragment.stability;
                FragmentKt.findNavController(listFragment).u();
                return;

            case 1:
                ExercisePickerFragment pickerFragment = (ExercisePickerFragment) host;
                ExercisePickerCallback callback = pickerFragment.host;
                // With no callback attached, the selection is discarded and the click does
                // nothing.
                if (callback != null) {
                    callback.onExercisesSelected(pickerFragment.getViewModel().getSelectedExercises());
                }
                return;

            // Every index other than 0 and 1 lands here, not only 2.
            default:
                PerformWorkoutFragment.handleViewClick((PerformWorkoutFragment) host, it);
        }
    }
}
