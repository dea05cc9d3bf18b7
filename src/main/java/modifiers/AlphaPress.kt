package modifiers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Fades the element to [alpha] while it is pressed (150 ms), without a ripple; [onPress] runs when
 * the press starts and [onRelease] when it ends.
 */
fun Modifier.alphaPress(alpha: Float, onPress: () -> Unit, onRelease: () -> Unit): Modifier = composed {
    var pressed by remember { mutableStateOf(false) }
    val shownAlpha by animateFloatAsState(if (pressed) alpha else 1f, tween(150), label = "alphaPress")
    this
        .alpha(shownAlpha)
        .pointerInput(onPress, onRelease) {
            detectTapGestures(onPress = {
                pressed = true
                onPress()
                tryAwaitRelease()
                pressed = false
                onRelease()
            })
        }
}
