package app.settings2;

import com.gartedor.fitness.ui.settings.SupportFragment;

/**
 * Injects the dependencies of a {@link SupportFragment}.
 */
public interface SupportFragmentInjector {
    /**
     * The base fragment calls this behind its injected flag, so it runs once per instance.
     */
    void injectSupportFragment(SupportFragment fragment);
}
