/*
 * Cancels animations on the held view through ViewHelper, then invokes the held callback and
 * returns Unit.
 */
package app.ui.widgets;

import android.view.View;

import views.ViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewHideAction implements Function0<Unit> {
    public final Function0 action;
    public final View view;

    public ViewHideAction(View view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    public final Unit invoke() {
        View view = this.view;
        Function0 callback = this.action;
        // This comes first so that cancellation cannot affect work the callback begins.
        ViewHelper.cancelAnimations(view);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
