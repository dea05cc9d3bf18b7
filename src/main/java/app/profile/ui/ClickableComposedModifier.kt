package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes this modifier clickable without an indication, using a remembered interaction source. */
fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier = composed {
    // Remembered so recompositions reuse one interaction source instead of making a new one.
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication means pressing shows no visual feedback.
    clickable(interactionSource, null) { onClick() }
}
