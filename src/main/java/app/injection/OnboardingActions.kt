/*
 * Operations OnboardingFragment implements to advance screens, finish onboarding and gate its
 * right button.
 */
package app.injection

interface OnboardingActions {

    fun toggleCurrentScreen(userChoice: Boolean)

    fun finishOnboarding()

    fun setNextEnabled(enabled: Boolean)
}
