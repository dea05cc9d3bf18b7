package app.injection;

/**
 * Injector of the onboarding pager fragment; its fragment component implements it.
 */
public interface OnBoardingFragmentInjector {
    void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
