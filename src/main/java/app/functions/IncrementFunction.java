/*
 * Returns its Integer argument plus one; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public final class IncrementFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Integer) obj).intValue() + 1);
    }
}
