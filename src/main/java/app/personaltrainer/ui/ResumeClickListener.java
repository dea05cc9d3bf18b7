/*
 * Dialog button handler that resumes the landscape activity's player; neither the dialog nor the
 * button index is read.
 */
package app.personaltrainer.ui;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class ResumeClickListener implements DialogInterface.OnClickListener {
    public final LandscapeActivity activity;

    public ResumeClickListener(LandscapeActivity landscapeActivity) {
        this.activity = landscapeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = LandscapeActivity.DEFAULT_VALUE;
        this.activity.getPlayer().resume();
    }
}
