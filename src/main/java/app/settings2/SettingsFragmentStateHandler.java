/*
 * Function that, for each SettingsViewModel.AppSettings value it receives, asks the
 * SettingsFragment to refresh its displayed setting values.
 */
package app.settings2;

import com.gartedor.fitness.ui.settings.SettingsFragment;
import com.gartedor.fitness.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsFragmentStateHandler implements Function1 {
    public final SettingsFragment fragment;

    public SettingsFragmentStateHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        SettingsViewModel.AppSettings it = (SettingsViewModel.AppSettings) arg;
        // The received value is only cast, so a value of another type throws; the fragment reads
        // the current values itself.
        fragment.updateSettingValues();
        return Unit.INSTANCE;
    }
}
