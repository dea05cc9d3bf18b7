/*
 * Replays one RestTimerMenuButton.RestBackgroundAlphaEffects call on recomposition, using the
 * stored state and theme with the composer passed to invoke.
 */
package ui.restTimer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.AnimatedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateThemeLambda implements Function2 {
    public final /* synthetic */ PlanGoal $state;
    public final /* synthetic */ AnimatedValue $theme;
    public final /* synthetic */ int $$changed;

    public StateThemeLambda(PlanGoal planGoal, AnimatedValue animatedValue, int changed) {
        $state = planGoal;
        $theme = animatedValue;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // The stored changed mask is given its lowest bit and updated through updateChangedFlags
        // before it is passed on.
        int $this$updateChangedFlags$iv = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        RestTimerMenuButton.RestBackgroundAlphaEffects($state, $theme, (Composer) composer, $this$updateChangedFlags$iv);
        return Unit.INSTANCE;
    }
}
