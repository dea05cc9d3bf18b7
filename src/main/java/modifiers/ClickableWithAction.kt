package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [action] when the element is clicked. */
fun Modifier.clickableWithAction(action: () -> Unit): Modifier = clickable(onClick = action)
