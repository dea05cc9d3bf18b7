/*
 * Wraps a value commit callback in a class and forwards the identifier, flag and input data to it
 * unchanged.
 */
package app.resttimer.ui

import tracking2.InputData
import tracking2.SetIdentifier

class TrackingValueCommitAdapter(
	private val onValueCommitted: (SetIdentifier, Boolean, InputData) -> Unit,
) : Function3<SetIdentifier, Boolean, InputData, Unit> {
	override fun invoke(setIdentifier: SetIdentifier, p2: Boolean, inputData: InputData) {
		onValueCommitted(setIdentifier, p2, inputData)
	}
}
