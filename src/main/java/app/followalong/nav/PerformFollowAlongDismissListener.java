/*
 * Dialog click handler for the perform screen that clears the held fragment's active dialog and
 * restarts its player.
 */
package app.followalong.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;

public final class PerformFollowAlongDismissListener
implements DialogInterface.OnClickListener {
    public final FollowAlongPerformFragment fragment;

    public PerformFollowAlongDismissListener(FollowAlongPerformFragment followAlongPerformFragment) {
        this.fragment = followAlongPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is cleared before playback resumes, whichever button was pressed.
        this.fragment.setActiveDialog(null);
        this.fragment.getPlayer().resume();
    }
}
