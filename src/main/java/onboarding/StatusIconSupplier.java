/*
 * Supplies, for index 0, a map from each button state of the weight screen to its
 * ButtonStateResource; every other index returns Unit.
 */
package onboarding;

import kotlin.collections.MapsKt;
import app.ui.collapse.ButtonStateResource;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusIconSupplier implements Function0 {
    public final int index;

    public StatusIconSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                Pair[] pairs = new Pair[3];
                // Init and Selected share the second id and differ only in the first; UnSelected
                // differs from them in both.
                pairs[0] = new Pair<>(SelectWeightFragment.ButtonState.Init, new ButtonStateResource(2131230861, 2131099728, null));
                pairs[1] = new Pair<>(SelectWeightFragment.ButtonState.Selected, new ButtonStateResource(2131230863, 2131099728, null));
                pairs[2] = new Pair<>(SelectWeightFragment.ButtonState.UnSelected, new ButtonStateResource(2131230862, 2131100654, null));
                return MapsKt.mapOf(pairs);
            }
            // Case 1 and any other index both return Unit.
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
