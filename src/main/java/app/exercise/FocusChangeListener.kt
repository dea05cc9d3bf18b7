/*
 * Handles focus changes for one exercise input. When the input gains focus, it stores the input's
 * requester in the shared tracker and scrolls to the set. When it loses focus, it commits the
 * text. The flag passed as isCompleteState pairs these so that every commit follows a focus gain.
 */
package app.exercise

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Density
import app.workout.session2.InputFocus
import app.workout.session2.FocusPairTracker as InputFocusTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking2.InputField
import tracking2.TrackingSet

class FocusChangeListener(
    private val inputFocus: InputFocus,
    private val coroutineScope: CoroutineScope,
    private val trainInput: InputField,
    private val onValueCommitted: () -> Unit,
    private val trainSet: TrackingSet,
    private val scrollState: ScrollState,
    private val localDensity: Density,
    private val isCompleteState: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            InputFocusTracker.sharedFocus = inputFocus.focusRequester
            coroutineScope.launch {
                ScrollToSetCoroutine(trainSet, scrollState, coroutineScope, localDensity)
            }
            // Select-all and the flag run once per focus gain. A further focused callback while
            // the flag is true only re-records the requester and re-scrolls.
            if (!isCompleteState.value) {
                coroutineScope.launch {
                    SelectEndCoroutine(10L, trainInput)
                }
                isCompleteState.value = true
            }
        }
        // An unfocused callback while the flag is false, such as one before any focus gain,
        // commits nothing.
        if (!it.isFocused && isCompleteState.value) {
            isCompleteState.value = false
            trainInput.setText(trainInput.fieldText.value.text)
            onValueCommitted()
        }
    }
}
