/*
 * Handles a navigation click for one of four screens, chosen by the integer type. Each branch
 * casts the target to the class for that type, so the pair must match or the cast throws.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.injection.OnboardingFragment
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import com.gartedor.fitness.ui.perform.SetPickerView
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlinx.coroutines.launch

// `type` selects which screen's click is handled; `target` is that screen.
internal class NavigationClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target as UserAgreementActivity
                // The agreement screen treats the click as a back press.
                target.onBackPressed()
            }

            1 -> {
                target as OnboardingFragment
                val binding = target.binding!!
                // This moves the pager back by target.step pages, so item 3 with a step of 1
                // becomes item 2.
                binding.viewPager.currentItem = binding.viewPager.currentItem - target.step
            }

            2 -> {
                // The set picker gets the view that was clicked along with itself.
                SetPickerView.handleSetTapClick(target as SetPickerView, v)
            }

            else -> {
                target as SettingsFragment
                val binding = target.binding!!
                val viewModel = target.viewModel
                // Dropping the database settings is launched without waiting, so the snackbar
                // appears immediately.
                viewModel.viewModelScope.launch { viewModel.removeDatabaseSettings() }
                val text = target.getString(R.string.settings_database_dropped)
                (Snackbar.make(binding.scrollView, text, -1)).show()
            }
        }
    }
}
