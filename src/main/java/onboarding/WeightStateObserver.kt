/*
 * Applies each MetricState to SelectWeightFragment. It sets the parent's Next button from
 * isEnableNextButton, styles the kg and lb buttons from the fragment's buttonStates map, and
 * reports the unit and gender through updateSelection. It reads fragment.binding, so states must
 * arrive only while the fragment's view exists.
 */
package onboarding

import androidx.lifecycle.Observer
import app.ui.collapse.applyButtonState
import com.gartedor.fitness.ui.onboarding.viewmodels.MetricState
import app.injection.OnboardingActions
import app.goal.WeightUnit

class WeightStateObserver(
	private val fragment: SelectWeightFragment
) : Observer<MetricState> {

	override fun onChanged(
		state: MetricState
	) {
		(fragment.parentFragment as? OnboardingActions)?.setNextEnabled(state.isEnableNextButton)
		when (state) {
			is MetricState.KnownState -> {
				when (state.weightUnit) {
					WeightUnit.Metric -> {
						// Metric gives kg the Selected style and lb the UnSelected style. A
						// missing map entry leaves that button as it was.
						fragment.buttonStates.value[SelectWeightFragment.ButtonState.Selected]
							?.let { fragment.binding.btnKg.applyButtonState(it) }
						fragment.buttonStates.value[SelectWeightFragment.ButtonState.UnSelected]
							?.let { fragment.binding.btnLb.applyButtonState(it) }
					}

					WeightUnit.Imperial -> {
						fragment.buttonStates.value[SelectWeightFragment.ButtonState.Selected]
							?.let { fragment.binding.btnLb.applyButtonState(it) }
						fragment.buttonStates.value[SelectWeightFragment.ButtonState.UnSelected]
							?.let { fragment.binding.btnKg.applyButtonState(it) }
					}
				}
				fragment.updateSelection(selectedUnit = state.weightUnit, gender = state.userGender)
			}

			is MetricState.UnknownState -> {
				// With no unit known, both buttons take the Init style and the selection gets a
				// null unit.
				fragment.buttonStates.value[SelectWeightFragment.ButtonState.Init]?.let {
					fragment.binding.btnKg.applyButtonState(it)
					fragment.binding.btnLb.applyButtonState(it)
				}
				fragment.updateSelection(selectedUnit = null, gender = state.userGender)
			}
		}
	}
}
