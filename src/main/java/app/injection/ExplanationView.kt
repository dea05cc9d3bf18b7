/*
 * Gives the onboarding pager one new fragment per page, driven by a filtered list of Screen
 * values.
 */
package app.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import onboarding.OnboardingSuccessFragment
import onboarding.SelectDobFragment
import onboarding.SelectGenderFragment
import onboarding.SelectMarketingFragment
import onboarding.SelectNotificationFragment
import onboarding.SelectWeightFragment

/**
 * The pages of the onboarding pager, in the order they are shown. The date of birth page is left
 * out when the user already has one.
 */
class ExplanationView(
    fragmentManager: FragmentManager,
    needsDateOfBirth: Boolean
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Declaration order is the page order, since screens is built from values().
     */
    enum class Screen { DATE_OF_BIRTH, GENDER, WEIGHT_UNIT, MARKETING, NOTIFICATIONS, SUCCESS }

    /**
     * Computed once at construction; with needsDateOfBirth false the list has five entries,
     * starting at GENDER.
     */
    private val screens: List<Screen> =
        Screen.values().filter { needsDateOfBirth || it != Screen.DATE_OF_BIRTH }

    fun screens(): List<Screen> = screens

    override fun getCount(): Int = screens.size

    /**
     * Positions index the filtered list, so position 0 is SelectGenderFragment when the date of
     * birth page is skipped; each call builds a new fragment.
     */
    override fun getItem(position: Int): Fragment = when (screens[position]) {
        Screen.DATE_OF_BIRTH -> SelectDobFragment()
        Screen.GENDER -> SelectGenderFragment()
        Screen.WEIGHT_UNIT -> SelectWeightFragment()
        Screen.MARKETING -> SelectMarketingFragment()
        Screen.NOTIFICATIONS -> SelectNotificationFragment()
        Screen.SUCCESS -> OnboardingSuccessFragment()
    }
}
