/*
 * Adapts a compound button's checked-change callback to a Kotlin function, boxing the new checked
 * state as a Boolean and ignoring which button changed.
 */
package app.settings2;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class LoadingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 onChecked;

    public LoadingSwitchListener(Function1 onChecked) {
        this.onChecked = onChecked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        onChecked.invoke(Boolean.valueOf(isChecked));
    }
}
