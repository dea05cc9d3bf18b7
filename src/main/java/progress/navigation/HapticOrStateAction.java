/*
 * Zero-argument action whose type selects its effect. Type 0 performs haptic feedback on a target
 * View, and any other type sets the target q0_2's value to true. Both return Unit.
 */
package progress.navigation;

import X.q0_2;

import android.view.View;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticOrStateAction implements Function0 {
    public final Object target;
    public final int type;

    public HapticOrStateAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public Object invoke() {
        switch (type) {
            case 0:
                // Type 0 requires a View target. Any other type requires a q0_2 target, or the
                // cast throws.
                View view = (View) target;
                float dimension = GS66ProgressFragment.DIMENSION;
                view.performHapticFeedback(3);
                break;
            default:
                ((q0_2) target).setValue(true);
                break;
        }

        return Unit.INSTANCE;
    }
}
