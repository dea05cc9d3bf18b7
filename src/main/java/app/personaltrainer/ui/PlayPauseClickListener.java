/*
 * Click handler that shows the explanation player and then shows or hides the overlay according to
 * playback state.
 */
package app.personaltrainer.ui;

import android.view.View;

import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final LandscapeActivity activity;

    public PlayPauseClickListener(LandscapeActivity landscapeActivity) {
        this.activity = landscapeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = LandscapeActivity.DEFAULT_VALUE;
        LandscapeActivity landscapeActivity = this.activity;
        com.gartedor.fitness.ui.explanation.ExplanationPlayer.show(landscapeActivity.getPlayer());
        // isPlaying is read after show has run: a playing player hides the overlay, otherwise the
        // overlay is shown with the argument 2000.
        if (landscapeActivity.getPlayer().isPlaying()) {
            landscapeActivity.getOverlayHelper().hide();
        } else {
            landscapeActivity.getOverlayHelper().show(2000L);
        }
    }
}
