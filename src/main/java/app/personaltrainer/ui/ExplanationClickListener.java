/*
 * View click handler that passes the landscape activity's player to ExplanationPlayer.show; the
 * clicked view is not read.
 */
package app.personaltrainer.ui;

import android.view.View;

import com.gartedor.fitness.ui.explanation.ExplanationPlayer;
import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class ExplanationClickListener implements View.OnClickListener {
    public final LandscapeActivity activity;

    public ExplanationClickListener(LandscapeActivity landscapeActivity) {
        this.activity = landscapeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = LandscapeActivity.DEFAULT_VALUE;
        ExplanationPlayer.show(this.activity.getPlayer());
    }
}
