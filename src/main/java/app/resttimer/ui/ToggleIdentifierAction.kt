/*
 * Wraps a two-argument set toggle callback in a class and forwards each call to it unchanged.
 */
package app.resttimer.ui

import tracking2.SetIdentifier

class ToggleIdentifierAction(
	private val onIdentifierChanged: (SetIdentifier, Boolean) -> Unit,
) : Function2<SetIdentifier, Boolean, Unit> {
	override fun invoke(setIdentifier: SetIdentifier, p2: Boolean) {
		onIdentifierChanged(setIdentifier, p2)
	}
}
