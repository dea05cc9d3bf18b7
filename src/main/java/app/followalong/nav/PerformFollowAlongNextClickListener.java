/*
 * View click handler that asks the workout fragment's view model to go to the next step and then
 * toggles the fragment's disposables when the view model agrees.
 */
package app.followalong.nav;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

public final class PerformFollowAlongNextClickListener
implements View.OnClickListener {
    public final PerformFollowAlongWorkoutFragment fragment;

    public PerformFollowAlongNextClickListener(PerformFollowAlongWorkoutFragment performFollowAlongWorkoutFragment) {
        this.fragment = performFollowAlongWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
        // The toggle runs only when next() returns true; on false the click has no further effect.
        if (this.fragment.getWorkoutViewModel().next()) {
            this.fragment.disposables.toggle();
        }
    }
}
