/*
 * Function that takes a Boolean toggle state and writes it as the enabled value of the
 * notification preferences in the fragment's view model.
 */
package app.settings2;

import com.gartedor.fitness.ui.settings.NotificationSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationSettingToggleHandler implements Function1 {
    public final NotificationSettingFragment fragment;

    public NotificationSettingToggleHandler(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean value = ((Boolean) arg).booleanValue();
        fragment.getViewModel().notificationPreferences.setEnabled(value, false);
        return Unit.INSTANCE;
    }
}
