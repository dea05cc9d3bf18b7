package host

import android.view.View

/**
 * An activity with the bottom navigation bar, which its screens can hide and show.
 */
interface BottomNavHost {

    /**
     * The view laid over the whole screen, above the bottom navigation.
     */
    val overlayView: View

    fun setBottomNavVisible(visible: Boolean)
}
