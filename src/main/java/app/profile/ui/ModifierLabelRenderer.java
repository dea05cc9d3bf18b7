/*
 * Replays the full CompProfileScreenOptedInUserContentKt.CompProfileScreenOptedInUserContent call
 * for an opted-in user. It holds the e_2 value, string, content, tier colours, screen state,
 * listener and resources until a composer is supplied. Two ints travel with them: content_2 is the
 * flags word and spec_2 is passed straight through.
 */
package app.profile.ui;

import X.Composer;
import X.M0_2;

import androidx.compose.ui.e_2;

import app.compose.ProfileScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loyalty.LoyaltyTierColours;

import profile.ProfileScreenResources;
import profile.ProfileUserContent.LoggedIn.OptedIn;

public final class ModifierLabelRenderer implements Function2 {
    public final e_2 content;
    public final String spec;
    public final OptedIn label;
    public final LoyaltyTierColours modifier;
    public final ProfileScreenState size;
    public final ProfileContentListener resources;
    public final ProfileScreenResources style;
    public final int content_2;
    public final int spec_2;

    public ModifierLabelRenderer(e_2 content, String spec, OptedIn label, LoyaltyTierColours modifier, ProfileScreenState size, ProfileContentListener resources, ProfileScreenResources style, int content_2, int spec_2) {
        this.content = content;
        this.spec = spec;
        this.label = label;
        this.modifier = modifier;
        this.size = size;
        this.resources = resources;
        this.style = style;
        this.content_2 = content_2;
        this.spec_2 = spec_2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // content_2 has bit 0 forced before conversion, so 12 becomes 13. spec_2 is handed on
        // untouched as the last argument, and the second invoke argument plays no part.
        int iUpdateChangedFlags = M0_2.updateChangedFlags(this.content_2 | 1);
        CompProfileScreenOptedInUserContentKt.CompProfileScreenOptedInUserContent(this.content, this.spec, this.label, this.modifier, this.size, this.resources, this.style, (Composer) composer, iUpdateChangedFlags, this.spec_2);
        return Unit.INSTANCE;
    }
}
