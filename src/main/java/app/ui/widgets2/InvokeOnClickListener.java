/*
 * Dialog button listener that ignores which dialog and button fired it and runs the stored
 * function on each click.
 */
package app.ui.widgets2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class InvokeOnClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public InvokeOnClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
