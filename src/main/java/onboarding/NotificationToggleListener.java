/*
 * Adapts a two-argument function into a checked-change listener. It calls the function with the
 * toggled button and its new state boxed as a Boolean.
 */
package onboarding;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Function2 onChanged;

    public NotificationToggleListener(Function2 function2) {
        this.onChanged = function2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.onChanged.invoke(compoundButton, Boolean.valueOf(z));
    }
}
