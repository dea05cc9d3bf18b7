/*
 * Holds whether the user has a stored date of birth.
 */
package app.onboarding2

data class MainOnboardingState(
    val hasDateOfBirth: Boolean,
)
