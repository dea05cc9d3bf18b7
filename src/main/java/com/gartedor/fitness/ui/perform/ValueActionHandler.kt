/*
 * Dispatches on switching_field: 0 forwards an Int duration to the rest timer dialog, and any
 * other value invokes target as a Function0 and passes its String result, together with obj, to
 * z_2.d.
 */
package com.gartedor.fitness.ui.perform

import L0.C_2
import L0.z_2
import theme.MenuPadding

class ValueActionHandler(
    private val switching_field: Int,
    private val target: Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (switching_field) {
            0 -> return RestTimerDialogFragment.onDurationInputChanged(target as RestTimerDialogFragment, obj as Int)
            else -> {
                val function0 = target as Function0<*>
                val semantics = obj as C_2
                val padding = MenuPadding.horizontal
                z_2.d(semantics, function0.invoke() as String)
                return Unit
            }
        }
    }
}
