/*
 * Zero-argument action that performs nothing and yields Unit. It fits any place that needs a
 * Function0 callback with no effect.
 */
package progress.navigation;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    /**
     * This always returns Unit.INSTANCE and changes no state.
     */
    public Object invoke() {
        float dimension = GS66ProgressFragment.DIMENSION;
        return Unit.INSTANCE;
    }
}
