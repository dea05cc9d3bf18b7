package app.profile;

import com.gartedor.fitness.ui.profile.presentation.ProfileFragment;

/**
 * Injects a ProfileFragment; the fragment component implements it.
 */
public interface ProfileInjector {
    void injectProfileFragment(ProfileFragment fragment);
}
