/*
 * Pads a modifier using two values read from the current J7.t_2.a_6.
 */
package app.onboarding.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.safeAreaPadding(): Modifier {
    val spec = J7.t_2.a_6.current
    val safeDrawing = spec.b()
    val ime = spec.a()
    // Keyed on both values, so a change in either recomputes the combination.
    val paddingValues = remember(safeDrawing, ime) {
        J7.v_2.a(safeDrawing, ime)
    }
    return this.padding(J7.m_2.a(paddingValues, true, false, true, true))
}
