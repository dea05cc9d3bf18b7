package app.settings2;

import com.gartedor.fitness.ui.settings.SettingsFragment;

/**
 * Injects the dependencies of a {@link SettingsFragment}.
 */
public interface SettingsFragmentInjector {
    /**
     * The base fragment calls this behind its injected flag, so it runs once per instance.
     */
    void injectSettingsFragment(SettingsFragment fragment);
}
