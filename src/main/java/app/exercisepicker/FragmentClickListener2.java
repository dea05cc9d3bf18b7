/*
 * Serves clicks for three different fragments from one listener class, choosing the behavior by
 * the action id given with the fragment. Id 0 expects an ExercisePickerFragment, id 1 an
 * ExploreVideoPlayerFragment, and any other id a PerformWorkoutFragment. A fragment that doesn't
 * match its id fails with ClassCastException on click.
 */
package app.exercisepicker;

import android.view.View;

import app.ui.collapse.UserViewModelFragment;

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment;
import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment;
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final UserViewModelFragment target;

    public FragmentClickListener2(UserViewModelFragment userViewModelFragment, int i) {
        this.actionId = i;
        this.target = userViewModelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        UserViewModelFragment userViewModelFragment = this.target;
        switch (i) {
            case 0:
                {
                    ExercisePickerFragment fragment = (ExercisePickerFragment) userViewModelFragment;
                    ExercisePickerListener listener = fragment.pickerListener;
                    if (listener != null) {
                        // Without a picker listener the click does nothing; otherwise the listener
                        // receives the view model's currently selected exercises.
                        listener.onExercisesPicked(fragment.getPickerViewModel().getSelectedExercises());
                    }
                    return;
                }
            case 1:
                {
                    ExploreVideoPlayerFragment fragment = (ExploreVideoPlayerFragment) userViewModelFragment;
                    fragment.getPlayerViewModel().onCloseClicked();
                    // The view model is told about the close before the a_2.a(fragment).u() call
                    // runs.
                    androidx.navigation.fragment.a_2.a(fragment).u();
                    return;
                }
            default:
                // Every id other than 0 and 1 lands here, negative ones included.
                PerformWorkoutFragment.onViewClicked((PerformWorkoutFragment) userViewModelFragment, view);
                return;
        }
    }
}
