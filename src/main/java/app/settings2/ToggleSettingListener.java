/*
 * Turns a compound button's checked-change event into a Kotlin function call with the new checked
 * state boxed as a Boolean; the button itself is not passed on.
 */
package app.settings2;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class ToggleSettingListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 onChecked;

    public ToggleSettingListener(Function1 onChecked) {
        this.onChecked = onChecked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        onChecked.invoke(Boolean.valueOf(isChecked));
    }
}
