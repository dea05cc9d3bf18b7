/*
 * Re-runs the fragment's ChangeYourLifeContent composable with two flags and a callback captured
 * at construction, passing along the Composer it is invoked with. The second invoke argument is
 * unboxed but not used; the recomposition mask comes from the captured value instead.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangeYourLifeContentLambda implements Function2 {
    public final ChangeYourLifeFragment fragment;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onAction;
    public final int changed;

    public ChangeYourLifeContentLambda(ChangeYourLifeFragment fragment, boolean firstFlag, boolean secondFlag, Function0 onAction, int changed) {
        this.fragment = fragment;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured mask gets bit 0 set, which Compose reads as a forced recomposition, so 6
        // becomes 7 before updateChangedFlags adjusts it.
        this.fragment.ChangeYourLifeContent(this.firstFlag, this.secondFlag, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
