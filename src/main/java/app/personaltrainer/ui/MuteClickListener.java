/*
 * Toggles the landscape activity's sound on each click and keeps the player's mute state and the
 * toolbar button's selected state in step.
 */
package app.personaltrainer.ui;

import android.view.View;

import app.binding.VideoPlayerBinding2;

import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class MuteClickListener implements View.OnClickListener {
    public final LandscapeActivity activity;
    public final VideoPlayerBinding2 binding;

    public MuteClickListener(LandscapeActivity landscapeActivity, VideoPlayerBinding2 videoPlayerBinding) {
        this.activity = landscapeActivity;
        this.binding = videoPlayerBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LandscapeActivity landscapeActivity = this.activity;
        // selected means sound on. Starting from false, one click sets it true, unmutes the player
        // and selects the button; a second click reverses all three.
        landscapeActivity.selected = !landscapeActivity.selected;
        landscapeActivity.getPlayer().setMuted(!landscapeActivity.selected);
        this.binding.toolbar.forwardButton.setSelected(landscapeActivity.selected);
    }
}
