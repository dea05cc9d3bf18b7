/*
 * View click listener that asks the perform fragment to seek with no explicit position on every
 * click, whichever view was clicked.
 */
package app.followalong.nav;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

/**
 * Passes null as the position. seekToPosition decides what null means.
 */
public final class PerformFollowAlongSkipClickListener
implements View.OnClickListener {
    /**
     * Set once by the constructor; each click calls seekToPosition on this fragment.
     */
    public final PerformFollowAlongWorkoutFragment fragment;

    public PerformFollowAlongSkipClickListener(PerformFollowAlongWorkoutFragment performFollowAlongWorkoutFragment) {
        this.fragment = performFollowAlongWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
        this.fragment.seekToPosition(null);
    }
}
