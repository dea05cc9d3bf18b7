/*
 * Cancels animations on the view through ViewHelper, then runs the callback, and returns Unit.
 */
package app.ui.widgets;

import android.view.View;

import views.ViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAnimateAction implements Function0<Unit> {
    public final Function0 action;
    public final View view;

    public ViewAnimateAction(View view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    public final Unit invoke() {
        View view = this.view;
        Function0 callback = this.action;
        // The order is fixed: cancelAnimations runs before the callback, so anything the callback
        // starts comes after that call.
        ViewHelper.cancelAnimations(view);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
