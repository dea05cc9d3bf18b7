/*
 * Replays PromotionFragment.showContent with a captured flag, Android Context and zero-argument
 * callback, plus the Composer given to invoke. The Context reference is held in a final field, so
 * it stays reachable for as long as this object is retained.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.gartedor.gartedor66.onboarding.ui.PromotionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromotionContentLambda implements Function2 {
    public final PromotionFragment fragment;
    public final boolean flag;
    public final Context context;
    public final Function0 onAction;
    public final int changed;

    public PromotionContentLambda(PromotionFragment fragment, boolean flag, Context context, Function0 onAction, int changed) {
        this.fragment = fragment;
        this.flag = flag;
        this.context = context;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured mask with bit 0 set, after updateChangedFlags, is what the composable sees;
        // the invoke Integer is not used.
        this.fragment.showContent(this.flag, this.context, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
