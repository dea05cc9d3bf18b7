/*
 * Stateless cancel handler: whatever dialog reports the cancel is dismissed in response.
 */
package app.ui.main;

import android.content.DialogInterface;

public final class DismissOnCancelListener2 implements DialogInterface.OnCancelListener {
    public DismissOnCancelListener2() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
