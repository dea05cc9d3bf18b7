/*
 * Adds padding that follows the navigation-bar and keyboard insets combined, read from the
 * Accompanist insets local.
 */
package train.ui

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.paddingModifier(): Modifier = composed {
    val outerPadding = LocalWindowInsets.current.navigationBars
    val outerPaddingWithIme = LocalWindowInsets.current.ime
    // Through the flags, the inset applies at start, end and bottom but not at top.
    this.padding(
        rememberInsetsPaddingValues(
            remember(outerPadding, outerPaddingWithIme) {
                // The derived inset type is remembered against both inputs, so it is rebuilt only
                // when one of them changes, not on every recomposition.
                derivedWindowInsetsTypeOf(outerPadding, outerPaddingWithIme)
            },
            true,
            false,
            true,
            true
        )
    )
}
