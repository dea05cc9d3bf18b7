/*
 * When the selected bottom-nav item is enabled, refreshes the membership tab from its feature
 * toggle.
 */
package app.ui.main

import android.view.MenuItem
import com.gartedor.fitness.ui.MainActivity

suspend fun MainActivity.bottomNavigationCoroutine(it: MenuItem) {
    if (isMenuItemEnabled(it.itemId)) {
        showMembershipTab(featureToggleRepository.isMembershipAndLoyaltyEnable())
    }
}
