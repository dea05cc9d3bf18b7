/*
 * Builds a new map on each call, from each of the three Gender2 values to a ButtonStateResource
 * holding three Android resource ids. mapOf keeps the array order: prefer-not-to-say, male,
 * female. Two entries share their first id, and two share the avatar.
 */
package onboarding;

import app.goal.Gender2;
import app.ui.collapse.ButtonStateResource;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class GenderAvatarResources implements Function0 {
    @Override
    public final Object invoke() {
        Pair[] pairs = new Pair[3];
        // The unknown and female entries share the same avatar.
        Integer sharedAvatar = 2131231160;
        pairs[0] = new Pair<>(Gender2.PreferNotToSay, new ButtonStateResource(2131230857, 2131099728, sharedAvatar));
        pairs[1] = new Pair<>(Gender2.Male, new ButtonStateResource(2131230857, 2131100654, 2131231161));
        pairs[2] = new Pair<>(Gender2.Female, new ButtonStateResource(2131230852, 2131099725, sharedAvatar));
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
