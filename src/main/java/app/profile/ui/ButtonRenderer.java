/*
 * Replays CompProfileScreenOptedInUserContentKt.ProgressContent with every argument it stored, so
 * the opted-in progress area can be drawn again with whatever composer invoke receives.
 */
package app.profile.ui;

import X.Composer;
import X.M0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import loyalty.LoyaltyTierColours;

import profile.ProfileScreenResources;
import profile.ProfileStyle;
import profile.ProfileUserContent.LoggedIn.OptedIn;

public final class ButtonRenderer implements Function2 {
    public final OptedIn content;
    public final LoyaltyTierColours label;
    public final ProfileStyle modifier;
    public final ProfileScreenResources size;
    public final Function0 spec;
    /**
     * This is the flags word captured with the other arguments, and it is fed back through
     * M0_2.updateChangedFlags on each call.
     */
    public final int style;

    public ButtonRenderer(OptedIn content, LoyaltyTierColours label, ProfileStyle modifier, ProfileScreenResources size, Function0 spec, int style) {
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.size = size;
        this.spec = spec;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // Bit 0 is forced on before conversion, so a stored 6 enters as 7 and a stored 7 stays 7;
        // the second invoke argument is ignored.
        int iUpdateChangedFlags = M0_2.updateChangedFlags(this.style | 1);
        CompProfileScreenOptedInUserContentKt.ProgressContent(this.content, this.label, this.modifier, this.size, this.spec, (Composer) composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
