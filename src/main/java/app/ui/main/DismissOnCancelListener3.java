/*
 * Cancel handler with no fields that closes the cancelled dialog by calling dismiss on it.
 */
package app.ui.main;

import android.content.DialogInterface;

public final class DismissOnCancelListener3 implements DialogInterface.OnCancelListener {
    public DismissOnCancelListener3() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
