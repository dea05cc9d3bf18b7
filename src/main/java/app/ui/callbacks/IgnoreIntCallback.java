/*
 * Accepts an Integer, ignores it and returns Unit, and unboxing throws if the argument is null.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreIntCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        int i = TimeInputBottomSheet.DEFAULT_INDEX;
        return Unit.INSTANCE;
    }
}
