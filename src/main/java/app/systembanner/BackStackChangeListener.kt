/*
 * Listens for back-stack changes among a nav host's child fragments and tells the banner
 * controller whether the token-expiry banner should show for the new top screen.
 */
package app.systembanner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

class BackStackChangeListener(
    private val navHostFragment: NavHostFragment,
    private val bannerController: TokenExpiryBannerImpl
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val childFragments: List<Fragment> = navHostFragment.childFragmentManager.fragments

        val topFragment: Fragment = childFragments.last()

        // Needs both the stored expired flag and an exact class match on the top screen, so
        // subclasses of listed fragments do not count.
        val tokenExpired: Boolean =
            bannerController.isTokenExpired() && this.bannerController.expiredBannerFragments.contains(
                topFragment.javaClass
            )

        bannerController.animateBanner(tokenExpired)
    }
}
