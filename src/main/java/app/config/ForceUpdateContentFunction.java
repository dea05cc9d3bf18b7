/*
 * Function2 that renders ForceUpdateScreen for a stored activity and flag, taking a composer and
 * an Integer whose value is unboxed and ignored.
 */
package app.config;

import X.M0_2;
import X.l_2;

import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForceUpdateContentFunction implements Function2 {
    public final ForceUpdateActivity activity;
    public final boolean flag;
    public final int flags;

    public ForceUpdateContentFunction(ForceUpdateActivity activity, boolean flag, int flags) {
        this.activity = activity;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l_2 composer = (l_2) composerObj;
        ((Integer) changedObj).intValue();

        boolean isMirror = this.flag;
        // Bit 1 is always set on the stored flags before dispatch; for example flags 4 becomes 5,
        // and flags 1 stays 1.
        int changed = flags | 1;

        int dispatchedChanged = M0_2.a(changed);
        activity.ForceUpdateScreen(isMirror, composer, dispatchedChanged);

        return Unit.INSTANCE;
    }
}
