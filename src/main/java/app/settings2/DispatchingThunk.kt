/*
 * Runs one of three fixed screen actions picked by the integer kind, casting the held Fragment to
 * the type that branch needs, so a kind paired with the wrong fragment throws ClassCastException
 * on invoke. Kind 0 resets a shown flag and toggles marketing emails, kind 1 hides a calendar
 * tooltip, and every other kind drives the train screen's view model and emits a dismissal event.
 */
package app.settings2

import androidx.fragment.app.Fragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import app.challenge2.HabitCalendarState as GS66CalendarViewState
import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment
import com.gartedor.train.TrainFragment
import app.workout.explanation.ExplanationState as TrainEvent
import workoutscreen.ScreenState
import workoutscreen.SessionAction

class DispatchingThunk(
    private val target: Fragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target as SettingsFragmentNew
                fragment.viewModel.settingsRepo.resetGartedor66Shown()
                fragment.viewModel.toggleMarketingEmails()
            }
            1 -> {
                val fragment = target as GS66CalendarFragment
                val stateFlow = fragment.viewModel.mutableState
                // Only a CalendarReady state can be copied, so any other current state value makes
                // this cast throw.
                val old = stateFlow.value as GS66CalendarViewState.CalendarReady
                stateFlow.value = old.copy(showTooltip = false)
            }
            else -> {
                val fragment = target as TrainFragment
                val vm = fragment.trainViewModel
                vm.tooltipState.value = ScreenState.WorkoutSettings
                vm.workoutViewState.value = SessionAction.Start
                vm.emitEvent(TrainEvent.Dismissed())
            }
        }
    }
}
