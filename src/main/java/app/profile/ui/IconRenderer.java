/*
 * Replays CountTextKt.CountText with a stored e_2 value, an int and a LoyaltyColour, drawing
 * through whichever composer is passed in.
 */
package app.profile.ui;

import X.Composer;
import X.M0_2;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loyalty.LoyaltyColour;

public final class IconRenderer implements Function2 {
    public final e_2 content;
    public final int spec;
    public final LoyaltyColour label;
    public final int modifier;
    public final int style;

    public IconRenderer(e_2 content, int spec, LoyaltyColour label, int modifier, int style) {
        this.content = content;
        this.spec = spec;
        this.label = label;
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // modifier, not spec, carries the flags. With bit 0 forced, a stored 0 enters
        // updateChangedFlags as 1, and style is passed on unchanged after it.
        int iUpdateChangedFlags = M0_2.updateChangedFlags(this.modifier | 1);
        CountTextKt.CountText(this.content, this.spec, this.label, (Composer) composer, iUpdateChangedFlags, this.style);
        return Unit.INSTANCE;
    }
}
