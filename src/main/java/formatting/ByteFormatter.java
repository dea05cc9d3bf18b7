/*
 * Kotlin one-argument function that unboxes a Byte, reboxes it as the single vararg argument, and
 * formats it with String.format.
 */
package formatting;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class ByteFormatter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1));
    }
}
