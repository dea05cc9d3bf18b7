/*
 * Single-argument callback whose integer kind decides how the argument is used: kind 0 wraps a
 * Boolean in a marketing-emails toggle event passed to the held handler, and every other kind
 * assigns the argument to the held payload's value.
 */
package app.settings2

import D0.r_2
import X.q0_2
import settings.state.SettingsEvent

class StateForwarder(
    private val kind: Int,
    private val payload: Any
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val onEvent = payload as (Any?) -> Any?
                val isChecked = obj as Boolean
                onEvent.invoke(SettingsEvent.MarketingEmailsToggleChanged(isChecked))
            }
            else -> {
                val state = payload as q0_2<Any?>
                val coordinates = obj as r_2
                state.value = coordinates
            }
        }
    }
}
