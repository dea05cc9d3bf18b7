/*
 * Ends a drag. It finds where a decaying fling from the release velocity (passed in as
 * initialDragOffset) would rest, and animates the offset to what SnapToStepFunction gives for that
 * point. It then reports the item at the end offset and resets the offset to zero.
 */
package app.ui.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay

suspend fun <T> SnapToIndexAnimation(
    animatedOffset: Animatable<Float, AnimationVector1D>,
    initialDragOffset: Float,
    list: List<T>,
    valueNow: T,
    pixelsPerNumber: Float,
    onValueChange: (T) -> Unit,
) {
    // Where a fling with the release velocity would come to rest
    val transposed = exponentialDecay<Float>(frictionMultiplier = 20f)
        .calculateTargetValue(animatedOffset.value, initialDragOffset)

    val snapToIndexPixel = SnapToStepFunction(pixelsPerNumber).invoke(transposed)
    val snapIndexAnim = animatedOffset.animateTo(
        snapToIndexPixel,
        initialVelocity = initialDragOffset
    )
    // Counted from valueNow as during dragging, so the reported item is the one centred on screen.
    val snapViewIndex =
        list[list.wrappedIndex(valueNow, snapIndexAnim.endState.value, pixelsPerNumber)]
    onValueChange(snapViewIndex)
    // Cleared after the callback so the picker next sees the new value with zero offset.
    animatedOffset.snapTo(0f)
}
