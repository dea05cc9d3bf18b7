package app.ui.collapse

import android.view.View
import com.gartedor.fitness.ui.common.HeroVideoView
import com.gartedor.fitness.ui.settings.SettingsFragment

internal class ClickDispatcher(val type: Int, val obj: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Type 0 needs obj to be a HeroVideoView; any other type needs a SettingsFragment, or
            // the cast throws.
            0 -> (obj as HeroVideoView).dismissOverlay()
            else -> (obj as SettingsFragment).intercom.showMessenger()
        }
    }
}
