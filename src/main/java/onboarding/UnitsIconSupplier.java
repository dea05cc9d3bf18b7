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

public final class UnitsIconSupplier implements Function0 {
    public final int index;

    public UnitsIconSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>(WeightUnit.Metric, Integer.valueOf(2131231236));
                pairs[1] = new Pair<>(WeightUnit.Imperial, Integer.valueOf(2131231237));
                // Creates a new map on every call, with Metric then Imperial. These ids differ
                // from the ones in AltUnitsIconSupplier.
                return MapsKt.mapOf(pairs);
            }
            // Case 1 and the default both give Unit.
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
