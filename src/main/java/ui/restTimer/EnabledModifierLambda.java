/*
 * Captures one RestTimerSpinnerKt.RestTimerSpinner call so that Compose can run it again when its
 * scope recomposes. invoke passes the stored enabled flag, the modifier and the three click
 * callbacks in primary, secondary and tertiary order, together with the supplied composer.
 */
package ui.restTimer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnabledModifierLambda implements Function2 {
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function0 $onPrimaryClick;
    public final /* synthetic */ Function0 $onSecondaryClick;
    public final /* synthetic */ Function0 $onTertiaryClick;
    public final /* synthetic */ int $$changed;
    /**
     * This defaults mask is forwarded as the last argument without change.
     */
    public final /* synthetic */ int $$default;

    public EnabledModifierLambda(boolean enabled, Modifier modifier, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, int changed, int defaults) {
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$onTertiaryClick = onTertiaryClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }


    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // The changed mask gains its lowest bit and goes through updateChangedFlags; the defaults
        // mask does not.
        final int $this$updateChangedFlags$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // All three callbacks share the Function0 type, so a swapped order here would still
        // compile; the order must match the order of RestTimerSpinner's parameters.
        RestTimerSpinnerKt.RestTimerSpinner(
                this.$enabled,
                this.$modifier,
                this.$onPrimaryClick,
                this.$onSecondaryClick,
                this.$onTertiaryClick,
                (Composer) composer,
                $this$updateChangedFlags$iv,
                this.$$default
        );

        return Unit.INSTANCE;
    }
}
