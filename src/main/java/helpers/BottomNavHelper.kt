package helpers

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Opens the tab a launcher shortcut asks for: the launching intent's "tab" extra is the index of a
 * bottom-navigation item, below maxTabs. The tab is opened when the listener is set.
 */
class BottomNavHelper(
    private val activity: Activity,
    private val bottomNav: BottomNavigationView,
    private val maxTabs: Int,
) {

    fun interface Listener {
        fun onShortcutTab(index: Int)
    }

    var listener: Listener? = null
        set(value) {
            field = value
            val tab = activity.intent?.getIntExtra(EXTRA_TAB, -1) ?: -1
            if (value != null && tab >= 0 && tab < minOf(maxTabs, bottomNav.menu.size())) {
                value.onShortcutTab(tab)
            }
        }

    companion object {
        const val EXTRA_TAB = "tab"
    }
}
