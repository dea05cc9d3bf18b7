/*
 * Resets the last-seen version and the SixtySix-shown flag in the settings repository on click,
 * then confirms with a short snackbar.
 */
package app.settings2

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.ui.settings.SettingsFragment

/**
 * Resets the settings and confirms it with a snackbar.
 */
class SnackbarClickListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = fragment.binding
        // Both resets run before the snackbar, so the message appears only after the repository
        // calls return.
        fragment.viewModel.settingsRepo.run { resetLastSeenVersion(); resetSixtySixShown() }
        Snackbar.make(binding.scrollView, fragment.getString(2132017714), Snackbar.LENGTH_SHORT).show()
    }
}
