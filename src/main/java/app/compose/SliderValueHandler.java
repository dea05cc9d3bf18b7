/*
 * Two-argument callback that receives a Float, passes it through the captured I_2's x method, and
 * wraps the result in a b1.h_2 before handing it to onValueChange.
 */
package app.compose;

import A0.A_2;
import A0.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderValueHandler implements Function2 {
    public final Function1 onValueChange;
    public final I_2 sliderState;
    public SliderValueHandler(Function1 function1, I_2 constraintsHolder) {
        this.onValueChange = function1;
        this.sliderState = constraintsHolder;
    }
    @Override
    public final Object invoke(Object planDayItemModel, Object obj2) {
        // The first argument must be an A_2 and the second a Float, or the casts throw
        // ClassCastException.
        A_2 planDayItemModel2 = (A_2) planDayItemModel;
        float floatValue = ((Float) obj2).floatValue();
        // a() is called for its effect, and its return value is not used.
        planDayItemModel2.a();
        float sliderValue = this.sliderState.x(floatValue);
        b1.h_2 dp = new b1.h_2(sliderValue);
        // The wrapped value, not the raw float, reaches the callback.
        onValueChange.invoke(dp);
        return Unit.INSTANCE;
    }
}
