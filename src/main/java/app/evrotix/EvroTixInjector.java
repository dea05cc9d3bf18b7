package app.evrotix;

import com.gartedor.fitness.ui.custom.workut.ViewEvroTixFragment;

/**
 * Injects a ViewEvroTixFragment; the fragment component implements it.
 */
public interface EvroTixInjector {
    void injectViewEvroTixFragment(ViewEvroTixFragment fragment);
}
