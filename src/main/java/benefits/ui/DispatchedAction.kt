/*
 * Runs one of two actions when invoked, chosen by kind: 0 dismisses the onboarding view model and
 * then sets the boolean state to true, and any other kind clears focus and forwards a tooltip
 * click.
 */
package benefits.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager as Overlay
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import com.gartedor.train.TrainFragment

internal class DispatchedAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Each cast throws if target or argument does not fit the chosen kind.
                val view = target as LoyaltyOnboardingViewModel
                val flag = argument as MutableState<Boolean>
                view.onDismissed()
                flag.value = true
            }
            else -> {
                val dismiss = target as Overlay
                val host = argument as TrainFragment
                dismiss.clearFocus(false)
                host.trainViewModel.onTooltipClick()
            }
        }
    }
}
