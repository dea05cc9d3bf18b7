/*
 * Positive-button listener that marks maintenance finished by setting the activity view model's
 * state to MaintenanceState.Done.
 */
package app.maintenance;

import android.content.DialogInterface;

import com.gartedor.fitness.maintenance.MaintenanceModeActivity;
import com.gartedor.fitness.maintenance.MaintenanceState;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final MaintenanceModeActivity activity;

    public RetryClickListener(MaintenanceModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        int defaultValue = MaintenanceModeActivity.DEFAULT_INDEX;
        // Writing Done replaces whatever state was current; the dialog itself closes after the
        // click.
        activity.getViewModel().state.setValue(MaintenanceState.Done.INSTANCE);
    }
}
