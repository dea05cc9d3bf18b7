/*
 * Stores the arguments of one RestTimerSpinnerKt.PercentageRemainingEffects call so that Compose
 * can repeat it on recomposition. invoke hands the stored state, theme, start and end callbacks
 * and content back to it with the supplied composer.
 */
package ui.restTimer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.AnimatedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDelegate implements Function2 {
    public final /* synthetic */ Plan $state;
    public final /* synthetic */ AnimatedValue $theme;
    public final /* synthetic */ Function0 $onStart;
    public final /* synthetic */ Function0 $onEnd;
    public final /* synthetic */ Function1 $content;
    public final /* synthetic */ int $$changed;
    /**
     * Filled from the constructor parameter changed1 and forwarded as the defaults mask, so
     * changed1 there holds defaults, not changes.
     */
    public final /* synthetic */ int $$default;

    public ComposableLambdaDelegate(Plan state, AnimatedValue theme, Function0 onStart, Function0 onEnd, Function1 content, int changed, int changed1) {
        this.$state = state;
        this.$theme = theme;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = changed1;
    }


    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Only the changed mask is adjusted for the repeat call; the defaults mask goes through as
        // stored.
        final int $this$updateChangedFlags$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RestTimerSpinnerKt.PercentageRemainingEffects(
                this.$state,
                this.$theme,
                this.$onStart,
                this.$onEnd,
                this.$content,
                (Composer) composer,
                $this$updateChangedFlags$iv,
                this.$$default
        );

        return Unit.INSTANCE;
    }
}
