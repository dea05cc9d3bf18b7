/*
 * Replays Joining66LoadingFragment.LoadingScreen with one captured flag and the Composer received
 * by invoke.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.Joining66LoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Joining66LoadingContentLambda implements Function2 {
    public final Joining66LoadingFragment fragment;
    public final boolean flag;
    public final int changed;

    public Joining66LoadingContentLambda(Joining66LoadingFragment fragment, boolean flag, int changed) {
        this.fragment = fragment;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured mask gets bit 0 set before updateChangedFlags; the second invoke argument
        // is unboxed but otherwise ignored, and a null there throws NullPointerException.
        this.fragment.LoadingScreen(this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
