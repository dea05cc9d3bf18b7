/*
 * Returns, on each call, a fresh map giving each of the three Gender2 values its own icon resource
 * id. The entries follow the order of the pairs array.
 */
package onboarding;

import app.goal.Gender2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class GenderIconIds implements Function0 {
    @Override
    public final Object invoke() {
        Pair[] pairs = new Pair[3];
        Integer unknownId = 2131231229;
        pairs[0] = new Pair<>(Gender2.PreferNotToSay, unknownId);
        Integer maleId = 2131231231;
        pairs[1] = new Pair<>(Gender2.Male, maleId);
        Integer femaleId = 2131231230;
        pairs[2] = new Pair<>(Gender2.Female, femaleId);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
