/*
 * Stores the arguments of BetaProgrammeComponents.participationOptions so a Function2 taking a
 * Composer and changed flags can call that composable again with the same enabled state and both
 * click callbacks.
 */
package app.hilt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int changedFlags;
    public final boolean isPrimaryEnabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;

    public ContentLambda(boolean isPrimaryEnabled, Function0 onPrimaryClick, Function0 onSecondaryClick, int changedFlags) {
        this.isPrimaryEnabled = isPrimaryEnabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Only the stored flags are used, with bit 0 set before updateChangedFlags, so a stored 4
        // becomes 5; the incoming value is unboxed and dropped, and a null there throws
        // NullPointerException.
        int updateChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BetaProgrammeComponents.participationOptions(this.isPrimaryEnabled, this.onPrimaryClick, this.onSecondaryClick, composer, updateChanged);
        return Unit.INSTANCE;
    }
}
