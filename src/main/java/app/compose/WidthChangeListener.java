/*
 * Size callback that reads a width from a packed q_2 value, converts it with the captured d_2's w
 * method, and stores the wrapped result in a MutableState.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import b1.d_2;
import b1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidthChangeListener implements Function1 {
    public final d_2 density;
    public final MutableState widthState;
    public WidthChangeListener(d_2 density, MutableState widthState) {
        this.density = density;
        this.widthState = widthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // lower 32 bits of the packed size value
        int pageWidth = (int) (((q_2) obj).a & 0xFFFFFFFF);
        // The integer width passes through w before it is wrapped in b1.h_2.
        float convertedWidth = density.w(pageWidth);
        b1.h_2 dp = new b1.h_2(convertedWidth);
        // Writing the MutableState lets any composable reading widthState see the new value.
        widthState.setValue(dp);
        return Unit.INSTANCE;
    }
}
