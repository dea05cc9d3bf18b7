/*
 * Lets a no-argument Kotlin function serve as a dialog button listener.
 */
package app.exercisepicker;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public ConfirmDialogClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the clicked button are ignored, so every button sharing this listener
        // runs the same action.
        this.action.invoke();
    }
}
