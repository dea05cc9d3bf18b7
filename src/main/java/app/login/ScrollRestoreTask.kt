package app.login

import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout

class ScrollRestoreTask(
    val scrollView: NestedScrollView,
    val appBarLayout: AppBarLayout,
    val scrollOffset: Int
) : Runnable {
    override fun run() {
        // Collapse the app bar with animation, then restore the scroll position.
        appBarLayout.setExpanded(false, true)
        // Scrolls to an absolute vertical offset; the horizontal position is always reset to zero.
        scrollView.scrollTo(0, scrollOffset)
    }
}
