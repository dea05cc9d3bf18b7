package app.celebration;

import com.gartedor.gartedor66.celebration.CelebrationLandingFragment;

/**
 * Component contract that CelebrationLandingBaseFragment casts to when injecting
 * CelebrationLandingFragment.
 */
public interface CelebrationLandingInjector {
    void injectCelebrationLandingFragment(CelebrationLandingFragment fragment);
}
