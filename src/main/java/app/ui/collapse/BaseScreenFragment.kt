/*
 * Base for screen fragments that set window state each time they resume. On resume, the activity's
 * banner (if the activity is a BannerHost) is shown only for root screens, the status bar is set
 * from wantsTranslucentStatusBar, and root screens register with RootScreenTracker. Subclasses
 * must declare hasCollapsingAppBar, which asks for one extra layout pass after the view is
 * created.
 */
package app.ui.collapse

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.banner.BannerHost
import app.ui.root.RootScreenTracker

abstract class BaseScreenFragment : Fragment {
    constructor()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var hasToolbar = false
    open val wantsTranslucentStatusBar = false
    open val isRootScreen: Boolean = false

    /**
     * Translucent mode adds the translucent-status window flag and clears the light-status-bar
     * bit, so icons draw light; opaque mode does the reverse. Nothing happens while the fragment
     * has no activity.
     */
    private fun setStatusBarTranslucent(translucent: Boolean) {
        activity?.window?.apply {
            val systemUiVisibility = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (translucent) {
                this.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                this.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? BannerHost)?.setVisible(isRootScreen)
        // Runs on every resume, so returning to a screen restores its own status bar style even
        // after another screen changed it.
        setStatusBarTranslucent(wantsTranslucentStatusBar)

        if (isRootScreen) {
            RootScreenTracker.onRootScreenResumed(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // postDelayed with 0 queues the request behind the current message instead of running it
        // inside the layout pass now under way.
        if (hasCollapsingAppBar) {
            // ask the view to lay itself out again once the current pass has finished
            view.postDelayed(
                {
                    view.requestLayout()
                },
                0,
            )
        }
    }

    abstract val hasCollapsingAppBar: Boolean
}
