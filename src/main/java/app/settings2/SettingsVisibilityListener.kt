/*
 * Toggles the accountability buddy row on the settings screen. When the row is shown, it is bound
 * and made clickable, and the screen navigates to the buddy screen if the arguments' rowId equals
 * the fragment's label. The view model's reloadPending flag limits that navigation to a single
 * occurrence.
 */
package app.settings2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.settings.SettingsFragment
import com.gartedor.fitness.ui.settings.TextSettingView

/**
 * Shows or hides the accountability buddy setting and opens it once when the arguments point to it.
 */
class SettingsVisibilityListener(private val fragment: SettingsFragment, private val rootView: View) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        val textSetting = rootView.findViewById<TextSettingView>(R.id.accountability_buddy_textview)
        if (visible) {
            textSetting.bind(2132018709,
                2131231281,
                ""
            )
            textSetting.setOnClickListener(SettingsNavigationClickListener(fragment))
            textSetting.visibility = View.VISIBLE
            // Once reloadPending is true, later calls with visible set to true only rebind the row
            // and do not navigate again.
            if(!fragment.viewModel.reloadPending) {
                // compareTo returns 0 only for equal strings; a null rowId gives null, which never
                // equals 0, so no navigation happens.
                if (fragment.args.rowId?.compareTo(fragment.label) == 0) {
                    fragment.findNavController()
                        .navigate(R.id.accountabilityBuddiesFragment, null, null)
                    // Set after navigating so the next call with visible set to true skips the
                    // jump.
                    fragment.viewModel.reloadPending = true
                }
            }
        } else {
            textSetting.visibility = View.GONE
        }
    }
}
