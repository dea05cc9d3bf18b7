/*
 * Handles a Boolean toggle for the keep-screen-awake setting of a SettingsFragment, saving the new
 * value and recording an analytics event.
 */
package app.settings2;

import com.gartedor.fitness.ui.settings.SettingsFragment;
import com.gartedor.fitness.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsFragmentToggleHandler implements Function1 {
    public final SettingsFragment fragment;

    public SettingsFragmentToggleHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean it = ((Boolean) arg).booleanValue();
        SettingsFragment settingsFragment = fragment;
        // Saving and tracking happen only when the value differs from the stored one, so passing
        // true while it is already true does nothing.
        if (settingsFragment.getViewModel().settingsRepo.isKeepScreenAwake() != it) {
            SettingsViewModel viewModel = settingsFragment.getViewModel();
            viewModel.settingsRepo.setKeepScreenAwake(it);
            viewModel.getAnalytics().trackSettingToggled(it);
        }
        return Unit.INSTANCE;
    }
}
