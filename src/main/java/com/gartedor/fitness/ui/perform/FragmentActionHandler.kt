/*
 * Wraps a fragment as a one-argument function whose behaviour depends on switching_field: 0 passes
 * a countdown timer status to the rest timer dialog, and any other value saves a Boolean marketing
 * opt-in from the notification settings screen and reports the change to analytics.
 */
package com.gartedor.fitness.ui.perform

import androidx.fragment.app.Fragment
import com.gartedor.fitness.ui.onboarding.CommunicationPreferencesViewModel
import com.gartedor.fitness.ui.settings.NotificationSettingFragment

class FragmentActionHandler(
    private val target: Fragment,
    private val switching_field: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Both branches cast target and obj without checks, so a mismatched pairing throws
        // ClassCastException.
        when (switching_field) {
            0 -> return RestTimerDialogFragment.onTimerStatusChanged(
                target as RestTimerDialogFragment,
                obj as CountdownTimerLiveData.TimerStatus
            )
            else -> {
                val fragment = target as NotificationSettingFragment
                val booleanValue = obj as Boolean
                val flags = NotificationSettingFragment.DEFAULT_FLAGS
                val viewModel: CommunicationPreferencesViewModel = fragment.viewModel
                viewModel.marketingRepository.updateUserMarketingPreference(booleanValue)
                viewModel.analytics.onMarketingPreferenceChanged(false, booleanValue)
                return Unit
            }
        }
    }
}
