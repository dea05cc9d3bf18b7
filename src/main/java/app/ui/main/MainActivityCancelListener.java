/*
 * Cancel handler for MainActivity dialogs that dismisses the cancelled dialog; it has no fields.
 */
package app.ui.main;

import android.content.DialogInterface;

public final class MainActivityCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
