/*
 * Adapts a no-argument function so that invoking it runs the wrapped action and always returns
 * Unit, discarding whatever the action itself returned.
 */
package accessibility;

import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;

    public ActionWrapper(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        int state = BookmarkIconView.DEFAULT_STATE;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
