/*
 * Replays GradientBackgroundKt.GradientBackground with a stored e_2 value and two LoyaltyColour
 * values, using the composer handed in at call time.
 */
package app.profile.ui;

import X.Composer;
import X.M0_2;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loyalty.LoyaltyColour;

public final class IconPairRenderer implements Function2 {
    public final e_2 content;
    public final LoyaltyColour label;
    public final LoyaltyColour modifier;
    public final int size;
    public final int spec;

    public IconPairRenderer(e_2 content, LoyaltyColour label, LoyaltyColour modifier, int size, int spec) {
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.size = size;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // Only size is ORed with 1 before updateChangedFlags, so 2 becomes 3. spec goes in raw as
        // the final argument, and the second invoke argument is never read.
        GradientBackgroundKt.GradientBackground(this.content, this.label, this.modifier, (Composer) composer, M0_2.updateChangedFlags(this.size | 1), this.spec);
        return Unit.INSTANCE;
    }
}
