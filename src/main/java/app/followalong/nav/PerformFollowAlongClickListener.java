/*
 * View click listener that holds the perform-workout fragment given at construction and forwards
 * each click to that fragment's workout view model.
 */
package app.followalong.nav;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

/**
 * Every click goes to the view model's handleClick, whichever view was clicked.
 */
public final class PerformFollowAlongClickListener
implements View.OnClickListener {
    /**
     * Set once in the constructor; every click reads the view model through this fragment.
     */
    public final PerformFollowAlongWorkoutFragment fragment;

    public PerformFollowAlongClickListener(PerformFollowAlongWorkoutFragment performFollowAlongWorkoutFragment) {
        this.fragment = performFollowAlongWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
        this.fragment.getWorkoutViewModel().handleClick();
    }
}
