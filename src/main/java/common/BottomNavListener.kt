package common

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import helpers.BottomNavHelper

/**
 * Selects the bottom-navigation item a shortcut asks for, which navigates to its tab.
 */
class BottomNavListener(
    private val activity: Activity,
    private val bottomNav: BottomNavigationView,
) : BottomNavHelper.Listener {

    override fun onShortcutTab(index: Int) {
        if (!activity.isFinishing) {
            bottomNav.selectedItemId = bottomNav.menu.getItem(index).itemId
        }
    }
}
