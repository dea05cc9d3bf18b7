package app.injection;

/**
 * Marker for the fragment component of OnboardingFragment: its Hilt base (InjectedFragment) casts generatedComponent() to this
 * type on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface OnboardingFragmentInjector {
}
