/*
 * Handles a confirm click for one of three screens, chosen by the integer type given at
 * construction. The target is cast to that screen's class, so a mismatched type and target throws
 * a ClassCastException.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.injection.OnboardingFragment
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlinx.coroutines.launch

// `type` selects which screen's click is handled; `target` is that screen.
internal class ConfirmClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The agreement screen returns RESULT_OK with its docVariant under the "version"
            // extra, then closes.
            0 -> {
                target as UserAgreementActivity
                val data = Intent()
                data.putExtra("version", target.docVariant)
                target.setResult(Activity.RESULT_OK, data)
                target.finish()
            }

            1 -> {
                target as OnboardingFragment
                // On the onboarding screen, the click calls toggleCurrentScreen(false).
                target.toggleCurrentScreen(false)
            }

            else -> {
                target as SettingsFragment
                // This throws if the fragment's binding has already been cleared.
                val binding = target.binding!!
                val viewModel = target.viewModel
                // The calendar restart runs in the background, so the snackbar below appears
                // before it has finished.
                viewModel.viewModelScope.launch { viewModel.restartCalendar() }
                // A duration of -1 is Snackbar.LENGTH_SHORT.
                val text = target.getString(R.string.settings_restart_46_weeks_calendar)
                (Snackbar.make(binding.scrollView, text, -1)).show()
            }
        }
    }
}
