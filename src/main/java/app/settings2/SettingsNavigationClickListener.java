/*
 * Click listener that moves from the settings screen to the notification settings screen through
 * the fragment's NavController and a navigation action id.
 */
package app.settings2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.settings.SettingsFragment;

public final class SettingsNavigationClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsNavigationClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // No arguments or navigation options are passed, and findNavController throws if the
        // fragment is not inside a navigation host.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_settingsFragment_to_notificationSettingFragment, null, null);
    }
}
