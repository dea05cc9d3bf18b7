/*
 * Confirm-button handler that dismisses MainActivity's dialog and then reports the confirmation to
 * the activity.
 */
package app.ui.main;

import android.view.View;

import com.gartedor.fitness.ui.MainActivity;

public final class MainActivityDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityDismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        k.q_2 dialog = this.activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Runs even when no dialog was held, so the confirmation never depends on the dialog still
        // existing.
        this.activity.onDialogConfirmed();
    }
}
