package app.settings2;

import com.gartedor.fitness.ui.settings.SettingsFragmentNew;

/**
 * Injects the dependencies of a {@link SettingsFragmentNew}.
 */
public interface SettingsFragmentNewInjector {
    /**
     * The base fragment calls this behind its injected flag, so it runs once per instance.
     */
    void injectSettingsFragmentNew(SettingsFragmentNew fragment);
}
