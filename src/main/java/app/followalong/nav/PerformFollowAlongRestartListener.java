/*
 * Dialog click listener bound to one perform fragment; any button of the dialog it is attached to
 * leads back to the paused dialog through that fragment.
 */
package app.followalong.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;

public final class PerformFollowAlongRestartListener
implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; onClick reads it on every click.
     */
    public final FollowAlongPerformFragment fragment;

    public PerformFollowAlongRestartListener(FollowAlongPerformFragment followAlongPerformFragment) {
        this.fragment = followAlongPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flags = FollowAlongPerformFragment.PERFORM_FLAGS;
        // Every button shows the paused dialog. The player is not touched here.
        this.fragment.showPausedDialog();
    }
}
