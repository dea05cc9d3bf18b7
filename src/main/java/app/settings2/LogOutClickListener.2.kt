/*
 * Logs the user out through the user view model when the confirming button of the log out dialog
 * is pressed.
 */
package app.settings2

import android.content.DialogInterface
import com.gartedor.fitness.ui.settings.SettingsFragment

/**
 * Confirms the log out.
 */
class LogOutClickListener(private val fragment: SettingsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // requireContext throws if the fragment is no longer attached.
        fragment.userViewModel.logout(fragment.requireContext(), "confirmLogOut")
    }
}
