/*
 * Cancel handler that dismisses the dialog it was told was cancelled; it keeps no state.
 */
package app.ui.main;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public DismissOnCancelListener() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
