/*
 * View click listener that toggles the perform fragment's playback, then shows or hides the
 * controls to match the player's new state, using the fragment's AutoHideController.
 */
package app.followalong.nav;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

import app.ui.collapse.AutoHideController;

public final class PerformFollowAlongTimerClickListener
implements View.OnClickListener {
    public final PerformFollowAlongWorkoutFragment fragment;

    public PerformFollowAlongTimerClickListener(PerformFollowAlongWorkoutFragment performFollowAlongWorkoutFragment) {
        this.fragment = performFollowAlongWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
        // Widened to the FollowAlongPerformFragment type; getPlayer and disposables are reached
        // through it.
        FollowAlongPerformFragment performFragment = this.fragment;
        // This toggle must run before the isPlaying check below, or the controls would follow the
        // state from before the click.
        performFragment.getPlayer().togglePlayback();
        // State is read after the toggle. If the player is now playing, the controls hide at once;
        // if paused, they show with 2000L.
        if (performFragment.getPlayer().isPlaying()) {
            AutoHideController autoHideController = performFragment.disposables;
            autoHideController.hide();
        } else {
            AutoHideController autoHideController = performFragment.disposables;
            autoHideController.show(2000L);
        }
    }
}
