/*
 * Dialog click listener that resumes the perform fragment's player from any button, reading the
 * player from the fragment at click time rather than holding it.
 */
package app.followalong.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;

public final class PerformFollowAlongResumeListener
implements DialogInterface.OnClickListener {
    /**
     * Final and set once; the player is looked up through it on each click.
     */
    public final FollowAlongPerformFragment fragment;

    public PerformFollowAlongResumeListener(FollowAlongPerformFragment followAlongPerformFragment) {
        this.fragment = followAlongPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flags = FollowAlongPerformFragment.PERFORM_FLAGS;
        // Every button resumes the player. Unlike the dismiss listener, this one leaves
        // activeDialog set.
        this.fragment.getPlayer().resume();
    }
}
