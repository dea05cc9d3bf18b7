package formatting;

import com.appsflyer.internal.i_2;

import kotlin.jvm.functions.Function1;

public final class ByteFormatter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return i_2.a(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1, "", "format(...)");
    }
}
