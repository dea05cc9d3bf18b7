/*
 * Writes the switch state straight to settings. Each toggle enables or disables notifications
 * through the fragment's view model and its settings repository.
 */
package onboarding;

import android.widget.CompoundButton;

import com.gartedor.fitness.ui.onboarding.viewmodels.SelectNotificationViewModel;

public final class SelectNotificationListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectNotificationFragment viewModelHolder;

    public SelectNotificationListener(SelectNotificationFragment selectNotificationFragment) {
        this.viewModelHolder = selectNotificationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int stable = SelectNotificationFragment.$stable;
        // The view model is fetched on every event rather than held, and true is always passed as
        // the second argument.
        this.viewModelHolder.getViewModel().getSettingsRepository().setNotificationsEnabled(z, true);
    }
}
