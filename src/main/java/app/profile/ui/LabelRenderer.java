/*
 * Replays UserHeaderKt.UserHeader with a stored e_2 value, a string and the tier colours, using
 * the composer passed to invoke.
 */
package app.profile.ui;

import X.Composer;
import X.M0_2;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loyalty.LoyaltyTierColours;

public final class LabelRenderer implements Function2 {
    public final e_2 content;
    public final String spec;
    public final LoyaltyTierColours label;
    public final int modifier;

    public LabelRenderer(e_2 content, String spec, LoyaltyTierColours label, int modifier) {
        this.content = content;
        this.spec = spec;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // modifier is the flags word here. ORing it with 1 turns a stored 8 into 9 before
        // updateChangedFlags, and the second invoke argument is ignored.
        UserHeaderKt.UserHeader(this.content, this.spec, this.label, (Composer) composer, M0_2.updateChangedFlags(this.modifier | 1));
        return Unit.INSTANCE;
    }
}
