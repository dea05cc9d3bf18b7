/*
 * Builds a new map on each call, from each Gender2 value to a ButtonStateResource of three Android
 * resource ids. The prefer-not-to-say and female entries share their first id. Entry order follows
 * the pairs array, since mapOf keeps insertion order.
 */
package onboarding;

import app.goal.Gender2;
import app.ui.collapse.ButtonStateResource;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class GenderIconResources implements Function0 {
    @Override
    public final Object invoke() {
        Pair[] pairs = new Pair[3];
        // The unknown and male entries share the same icon.
        Integer sharedIcon = 2131231207;
        pairs[0] = new Pair<>(Gender2.PreferNotToSay, new ButtonStateResource(2131230857, 2131099728, sharedIcon));
        pairs[1] = new Pair<>(Gender2.Male, new ButtonStateResource(2131230860, 2131099726, sharedIcon));
        pairs[2] = new Pair<>(Gender2.Female, new ButtonStateResource(2131230857, 2131100654, 2131231208));
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
