/*
 * Supplies, for index 0, a map from each weight unit to a resource id; any other index returns
 * Unit.
 */
package onboarding;

import app.goal.WeightUnit;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AltUnitsIconSupplier implements Function0 {
    public final int index;

    public AltUnitsIconSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The index fixed at construction picks the result on every invoke.
        switch (this.index) {
            case 0: {
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>(WeightUnit.Metric, Integer.valueOf(2131231233));
                pairs[1] = new Pair<>(WeightUnit.Imperial, Integer.valueOf(2131231234));
                // Builds a new map on each call, with Metric first and Imperial second.
                return MapsKt.mapOf(pairs);
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
