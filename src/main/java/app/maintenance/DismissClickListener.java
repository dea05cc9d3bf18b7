/*
 * Negative-button listener that takes no action itself; AlertDialog still dismisses the dialog
 * after the click.
 */
package app.maintenance;

import android.content.DialogInterface;

import com.gartedor.fitness.maintenance.MaintenanceModeActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface di, int i) {
        int defaultValue = MaintenanceModeActivity.DEFAULT_INDEX;
    }
}
