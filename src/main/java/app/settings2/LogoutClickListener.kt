/*
 * Dialog button handler that logs the user out through the user view model with a fixed source
 * tag; requireContext throws if the fragment is no longer attached.
 */
package app.settings2

import android.content.DialogInterface
import com.gartedor.fitness.ui.settings.SettingsFragmentNew

internal class LogoutClickListener(
    private val fragment: SettingsFragmentNew
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface, i: Int
    ) {
        fragment.userViewModel.logout(fragment.requireContext(), "confirmLogOut")
    }
}
