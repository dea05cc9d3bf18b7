/*
 * Click listener that lets the explore workouts screen launch the exercise picker activity through
 * the fragment it holds, building the intent in the picker's Normal mode.
 */
package explore;

import android.content.Context;
import android.view.View;

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerActivity;

public final class ExercisePickerClickListener implements View.OnClickListener {
    /**
     * The fragment is kept rather than its context, so each click reads the context the fragment
     * has at that moment.
     */
    public final ExploreWorkoutFragment fragment;

    public ExercisePickerClickListener(ExploreWorkoutFragment exploreWorkoutFragment) {
        this.fragment = exploreWorkoutFragment;
    }

    /**
     * Does nothing when getContext() returns null. Otherwise it opens ExercisePickerActivity in
     * Normal mode with that context.
     */
    @Override
    public final void onClick(View view) {
        int i = ExploreWorkoutFragment.DEFAULT_INDEX;
        ExploreWorkoutFragment exploreWorkoutFragment = this.fragment;
        Context context = exploreWorkoutFragment.getContext();
        if (context != null) {
            int i2 = ExercisePickerActivity.DEFAULT_INDEX;
            // The activity is started through the fragment rather than the context, so the launch
            // goes through the fragment's host.
            exploreWorkoutFragment.startActivity(ExercisePickerActivity.Companion.createIntent(ExercisePickerActivity.Mode.Normal, null, context, null));
        }
    }
}
