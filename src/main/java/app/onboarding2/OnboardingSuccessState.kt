/*
 * Carries the user's gender as a Gender2 value.
 */
package app.onboarding2

import app.goal.Gender2

data class OnboardingSuccessState(
    val userGender: Gender2,
)
