package train.ui

import J7.m_2
import J7.t_2
import J7.v_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.paddingModifier(): Modifier = composed {
    val outerPadding = t_2.a_6.current.b()
    val outerPaddingWithIme = t_2.a_6.current.a()
    this.padding(
        m_2.a(
            remember(outerPadding, outerPaddingWithIme) {
                v_2.a(outerPadding, outerPaddingWithIme)
            },
            true,
            false,
            true,
            true
        )
    )
}
