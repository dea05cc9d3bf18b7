package app.ui.widgets;

import com.gartedor.fitness.ui.perform.CyvoVanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 treats target as an optional Function0. Any other kind treats it as a
 * CyvoVanFragment.
 */
public final class CyvoVanAction implements Function0 {

    public final Object target;
    public final int kind;

    public CyvoVanAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.target;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                CyvoVanFragment cyvoVanFragment = (CyvoVanFragment) this.target;
                // Returns whatever resetWorkoutCount returns, not Unit.
                return CyvoVanFragment.resetWorkoutCount(cyvoVanFragment);
        }
    }
}
