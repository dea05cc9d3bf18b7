/*
 * Routes menu selection events for a bottom navigation view to that view's own listeners: a tap on
 * the already selected item goes to the reselect listener, and any other tap goes to the selection
 * listener.
 */
package app.main

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavItemSelectListener(val bottomNavigationView: BottomNavigationView) : MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        bottomNavigationView.reselectedListener?.let { l ->
            if (item.itemId == bottomNavigationView.selectedItemId) {
                l.onNavigationItemReselected(item)
                // Returning here means the selection listener is never called for a reselect.
                return true
            }
        }
        val previousListener = bottomNavigationView.selectedListener
        // True only when a selection listener exists and returns false for the item; with no
        // listener set, the result is false.
        return previousListener != null && !previousListener.onNavigationItemSelected(item)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}
}
