package app.ui.collapse

import android.view.View
import com.gartedor.fitness.ui.common.HeroVideoView
import com.gartedor.fitness.ui.settings.SettingsFragment

internal class ClickDispatcher(val type: Int, val fragment: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Type 0 needs fragment to be a HeroVideoView; any other type needs a SettingsFragment, or
            // the cast throws.
            0 -> (fragment as HeroVideoView).dismissOverlay()
            else -> (fragment as SettingsFragment).intercomManager.showMessenger()
        }
    }
}
