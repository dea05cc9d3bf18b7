/*
 * Replays an ActionButtonKt2.ActionButton call with ten captured values against the Composer
 * passed to invoke. These are enabled, text, modifier, checked, three floats, a PickerBorder and
 * subtitle, plus a click callback. invoke unboxes and ignores its Integer argument and returns
 * Unit.
 */
package app.ui.widgets;

import borders.PickerBorder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeProgressRow implements Function2 {
    public final float alpha;
    public final boolean checked;
    public final int changedBits;
    public final PickerBorder colors;
    public final boolean enabled;
    public final float elevation;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String subtitle;
    public final String text;
    public final float weight;

    /**
     * The three floats are given in the order weight, alpha, colors, elevation and reach
     * ActionButton in that same order. Swapping two of them at a call site would compile without
     * error, since they share the float type.
     */
    public RecomposeProgressRow(boolean enabled, String text, Modifier modifier, boolean checked, float weight, float alpha, PickerBorder colors, float elevation, String subtitle, Function0 onClick, int changedBits, int flags) {
        this.enabled = enabled;
        this.text = text;
        this.modifier = modifier;
        this.checked = checked;
        this.weight = weight;
        this.alpha = alpha;
        this.colors = colors;
        this.elevation = elevation;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Only changedBits gets bit 0, e.g. 12 becomes 13 before updateChangedFlags. flags trails
        // the composer unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ActionButtonKt2.ActionButton(this.enabled, this.text, this.modifier, this.checked, this.weight, this.alpha,
                this.colors, this.elevation, this.subtitle, this.onClick, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
