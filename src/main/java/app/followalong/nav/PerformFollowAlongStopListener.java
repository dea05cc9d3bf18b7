/*
 * Dialog click handler that stops the held perform fragment's player, whichever dialog button
 * carries it.
 */
package app.followalong.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;

public final class PerformFollowAlongStopListener
implements DialogInterface.OnClickListener {
    public final FollowAlongPerformFragment fragment;

    public PerformFollowAlongStopListener(FollowAlongPerformFragment followAlongPerformFragment) {
        this.fragment = followAlongPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flags = FollowAlongPerformFragment.PERFORM_FLAGS;
        // The player is looked up through the fragment at click time, so a player the fragment
        // replaces after construction is the one stopped.
        this.fragment.getPlayer().stop();
    }
}
