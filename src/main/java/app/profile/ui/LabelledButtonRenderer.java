/*
 * Replays CompProfileScreenOptedInUserContentKt.XpAreaContent with its captured values, so the
 * opted-in XP area can be drawn again with a new composer. The seven non-flag fields are passed in
 * constructor order, not by what their names suggest: onClick holds ProfileScreenResources and
 * style_2 holds a Function0.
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

public final class LabelledButtonRenderer implements Function2 {
    public final String style;
    public final OptedIn size;
    public final LoyaltyTierColours spec;
    public final ProfileStyle state;
    public final ProfileScreenResources onClick;
    public final Function0 onLongClick;
    public final Function0 style_2;
    public final int size_2;

    public LabelledButtonRenderer(String style, OptedIn size, LoyaltyTierColours spec, ProfileStyle state, ProfileScreenResources onClick, Function0 onLongClick, Function0 style_2, int size_2) {
        this.style = style;
        this.size = size;
        this.spec = spec;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.style_2 = style_2;
        this.size_2 = size_2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // size_2 supplies the flags. Bit 0 is set first, so 10 becomes 11 and 11 stays 11.
        int iUpdateChangedFlags = M0_2.updateChangedFlags(this.size_2 | 1);
        CompProfileScreenOptedInUserContentKt.XpAreaContent(this.style, this.size, this.spec, this.state, this.onClick, this.onLongClick, this.style_2, (Composer) composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
