/*
 * Dialog click handler that hands control back to the held perform fragment through its
 * onPlaybackReady method.
 */
package app.followalong.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;

public final class PerformFollowAlongFinishListener
implements DialogInterface.OnClickListener {
    public final FollowAlongPerformFragment fragment;

    public PerformFollowAlongFinishListener(FollowAlongPerformFragment followAlongPerformFragment) {
        this.fragment = followAlongPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flags = FollowAlongPerformFragment.PERFORM_FLAGS;
        // Neither the dialog nor the button index is used, so every button that carries this
        // listener has the same effect.
        this.fragment.onPlaybackReady();
    }
}
