package app.ui.root

import androidx.fragment.app.Fragment

/**
 * Remembers which root screen (a bottom-navigation tab) was resumed last.
 */
object RootScreenTracker {
    var currentRootScreen: String? = null
        private set

    fun onRootScreenResumed(fragment: Fragment) {
        currentRootScreen = fragment.javaClass.name
    }
}
