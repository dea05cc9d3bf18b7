package onboarding;

/**
 * Marker for the fragment component of SelectDobFragment: its Hilt base (InjectableSelectDobFragment) casts generatedComponent() to this
 * type on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface SelectDobEntryPoint {
}
