/*
 * Dialog button handler that resumes the landscape activity's player, whichever dialog or button
 * fired.
 */
package app.personaltrainer.ui;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final LandscapeActivity activity;

    public ExitClickListener(LandscapeActivity landscapeActivity) {
        this.activity = landscapeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = LandscapeActivity.DEFAULT_VALUE;
        LandscapeActivity landscapeActivity = this.activity;
        // getClass() only fails fast with a NullPointerException if the activity reference is
        // null.
        landscapeActivity.getClass();
        landscapeActivity.getPlayer().resume();
    }
}
