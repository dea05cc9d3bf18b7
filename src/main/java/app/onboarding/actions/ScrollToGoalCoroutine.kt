/*
 * Scrolls, in a 10 ms tween, to half the difference between the container width and the truncated
 * item size.
 */
package app.onboarding.actions

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

suspend fun ScrollToGoalCoroutine(scrollState: ScrollState, itemSize: Float, containerWidth: MutableState<Int>) {
    val itemWidth = itemSize.toInt()
    // E.g. width 400, itemSize 100.7: toInt gives 100, offset (400 - 100) / 2 = 150.
    val targetOffset = (containerWidth.value - itemWidth) / 2
    val animationSpec = tween<Float>(
        durationMillis = 10,
        delayMillis = 0,
        easing = androidx.compose.animation.core.FastOutSlowInEasing
    )
    scrollState.animateScrollTo(targetOffset, animationSpec = animationSpec)
}
