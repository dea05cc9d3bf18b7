package app.fullscreen

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.banner.BannerHost
import com.gartedor.gartedor66.onboarding.ui.PromotionFragment

/**
 * Base class for fragments that set up the status bar on resume: translucent for [PromotionFragment],
 * opaque with dark icons otherwise. The host's banner is hidden.
 */
open class FullscreenFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        // Only PromotionFragment instances get the translucent bar. Every other subclass always
        // gets the opaque one.
        val fullscreen = this is PromotionFragment
        activity?.window?.apply {
            var flags = decorView.systemUiVisibility
            if (fullscreen) {
                // translucent status bar with light icons
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Clearing the light-status-bar bit switches the icons to light, so they stay
                // readable over the translucent bar.
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // opaque status bar with dark icons
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // Other systemUiVisibility bits are kept, because only the light-status-bar bit is
            // changed before writing back.
            decorView.systemUiVisibility = flags
        }

        (activity as? BannerHost)?.setVisible(false)
    }
}
