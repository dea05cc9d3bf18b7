package onboarding;

/**
 * Empty interface that InjectableOnboardingSuccessFragment casts its component to.
 */
public interface OnboardingSuccessEntryPoint {
}
