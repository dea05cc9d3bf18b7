/*
 * Play/pause button handler. It toggles the fragment's player, reads the resulting state, and
 * drives the fragment's auto-hide controller from it.
 */
package app.followalongintro;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;

import app.ui.collapse.AutoHideController;

public final class PerformClickListener implements View.OnClickListener {
    public final FollowAlongIntroFragment fragment;

    public PerformClickListener(FollowAlongIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = FollowAlongIntroFragment.DEFAULT_VALUE;
        FollowAlongPerformFragment performFragment = this.fragment;
        performFragment.getPlayer().togglePlayback();
        boolean playing = performFragment.getPlayer().isPlaying();
        AutoHideController controller = performFragment.disposables;
        // isPlaying is read after the toggle. When playback has just started the controls hide at
        // once, and when it has just paused they are shown with a 2000 delay value.
        if (playing) {
            controller.hide();
        } else {
            controller.show(2000L);
        }

    }
}
