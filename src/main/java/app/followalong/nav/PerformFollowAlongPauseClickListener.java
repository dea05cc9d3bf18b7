/*
 * View click handler that forwards a tap to pause() on the workout fragment's view model.
 */
package app.followalong.nav;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

public final class PerformFollowAlongPauseClickListener
implements View.OnClickListener {
    public final PerformFollowAlongWorkoutFragment fragment;

    public PerformFollowAlongPauseClickListener(PerformFollowAlongWorkoutFragment performFollowAlongWorkoutFragment) {
        this.fragment = performFollowAlongWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
        // The view model is fetched from the fragment on each click, not held here, and the
        // clicked view is ignored.
        this.fragment.getWorkoutViewModel().pause();
    }
}
