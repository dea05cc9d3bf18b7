/*
 * Calls ViewHelper.cancelAnimations on the held view and then runs the held action, returning
 * Unit.
 */
package app.ui.widgets;

import android.view.View;

import views.ViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewDismissAction implements Function0<Unit> {
    public final Function0 action;
    public final View view;

    public ViewDismissAction(View view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    public final Unit invoke() {
        ViewHelper.cancelAnimations(this.view);
        // Runs only after cancelAnimations returns; an exception from that call stops the action
        // from running.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
