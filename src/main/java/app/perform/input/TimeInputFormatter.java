/*
 * Function1 that casts its argument to Integer and returns TimeInputView.ignoreDurationChanged for
 * it; a non-Integer argument throws ClassCastException.
 */
package app.perform.input;

import com.gartedor.fitness.ui.perform.view.TimeInputView;

import kotlin.jvm.functions.Function1;

public final class TimeInputFormatter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Integer num = (Integer) value;
        return TimeInputView.ignoreDurationChanged(num);
    }
}
