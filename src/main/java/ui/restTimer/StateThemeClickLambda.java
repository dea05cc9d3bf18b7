/*
 * Records one RestTimerMenuButton.RestPercentageEffects call with its state, theme, click callback
 * and content so that Compose can replay it on recomposition. invoke hands these back with the
 * composer it receives.
 */
package ui.restTimer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.AnimatedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateThemeClickLambda implements Function2 {
    public final /* synthetic */ PlanGoal $state;
    public final /* synthetic */ AnimatedValue $theme;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Function1 $content;
    public final /* synthetic */ int $$changed;

    public StateThemeClickLambda(PlanGoal state, AnimatedValue theme, Function0 onClick, Function1 content, int changed) {
        this.$state = state;
        this.$theme = theme;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // This call has no defaults mask. Only the changed mask is passed, with its lowest bit set
        // and run through updateChangedFlags.
        final int $this$updateChangedFlags$iv = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        RestTimerMenuButton.RestPercentageEffects($state, $theme, $onClick, $content, (Composer) composer, $this$updateChangedFlags$iv);
        return Unit.INSTANCE;
    }
}
