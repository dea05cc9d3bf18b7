/*
 * Works as a no-argument callable that commits the input field's value, handing it a
 * ComposeValueInvoker built from the commit callback, the set and the focus state.
 */
package app.exercise

import tracking2.InputField
import tracking2.InputData
import tracking2.SetIdentifier
import tracking2.TrackingSet
import androidx.compose.runtime.MutableState

class ValueCommitAction(
    private val state: InputField,
    private val onCommit: (
        SetIdentifier,
        Boolean,
        InputData
    ) -> Unit,
    private val exerciseSet: TrackingSet,
    private val focusState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        state.commit(
            ComposeValueInvoker(
                onCommit,
                exerciseSet,
                focusState
            )
        )
    }
}
