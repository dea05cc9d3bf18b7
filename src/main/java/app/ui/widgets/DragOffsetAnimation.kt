/*
 * Moves the offset by a drag delta with snapTo, so the picker follows the finger without
 * animating.
 */
package app.ui.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun DragOffsetAnimation(animatedOffset: Animatable<Float, AnimationVector1D>, offsetCrowned: Float) {
    val newOffset = animatedOffset.value + offsetCrowned
    return animatedOffset.snapTo(newOffset)
}
