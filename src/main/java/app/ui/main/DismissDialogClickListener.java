/*
 * Click handler that dismisses the MainActivity's current dialog, if it holds one.
 */
package app.ui.main;

import android.view.View;

import com.gartedor.fitness.ui.MainActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        k.q_2 dialog = this.activity.dialog;
        // A null dialog means there is nothing to close, so the click does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
