package app.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of the onboarding pager, in the order they are shown. The date of birth page is left
 * out when the user already has one. Each page's fragment is created by the fragment manager's
 * factory from the step fragment's class name, as the fragment manager does when it restores them.
 */
class ExplanationView(
    private val fragmentManager: FragmentManager,
    needsDateOfBirth: Boolean
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    enum class Screen(val fragmentClassName: String) {
        DATE_OF_BIRTH("onboarding.SelectDobFragment"),
        GENDER("onboarding.SelectGenderFragment"),
        MARKETING("onboarding.SelectMarketingFragment"),
        NOTIFICATIONS("onboarding.SelectNotificationFragment"),
        SUCCESS("onboarding.OnboardingSuccessFragment"),
    }

    private val screens: List<Screen> =
        Screen.values().filter { needsDateOfBirth || it != Screen.DATE_OF_BIRTH }

    fun screens(): List<Screen> = screens

    override fun getCount(): Int = screens.size

    override fun getItem(position: Int): Fragment =
        fragmentManager.fragmentFactory.instantiate(
            ExplanationView::class.java.classLoader!!,
            screens[position].fragmentClassName
        )
}
