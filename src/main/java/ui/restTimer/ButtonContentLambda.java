/*
 * Holds the arguments of one RestTimerMenuButton.RestButton call so that Compose can replay it
 * when its scope recomposes. invoke passes the stored enabled flag, style, click callback,
 * modifier, interaction source and content back to RestButton, along with the composer it is
 * given.
 */
package ui.restTimer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.workout.explanation.ExplanationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ ExplanationAction $style;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ D.m_2 $interactionSource;
    public final /* synthetic */ Function0 $content;
    public final /* synthetic */ int $$changed;
    /**
     * This mask of parameters left at their defaults is passed to RestButton unchanged, unlike the
     * changed mask.
     */
    public final /* synthetic */ int $$default;

    public ButtonContentLambda(boolean enabled, ExplanationAction explanationAction, Function0 onClick, Modifier modifier, D.m_2 interactionSource, Function0 content, int changed, int defaults) {
        this.$enabled = enabled;
        this.$style = explanationAction;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$interactionSource = interactionSource;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }


    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Sets the lowest bit of the stored changed mask and lets updateChangedFlags adjust it for
        // the replayed call.
        final int $this$updateChangedFlags$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RestTimerMenuButton.RestButton(
                this.$enabled,
                this.$style,
                this.$onClick,
                this.$modifier,
                this.$interactionSource,
                this.$content,
                (Composer) composer,
                $this$updateChangedFlags$iv,
                this.$$default
        );

        return Unit.INSTANCE;
    }
}
