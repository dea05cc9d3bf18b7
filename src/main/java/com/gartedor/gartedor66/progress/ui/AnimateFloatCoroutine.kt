/*
 * Drives one float Animatable to zero with a fixed delayed ease-out tween, suspending the calling
 * coroutine until the animation ends.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

/**
 * Must be called from a coroutine, and it returns only when the tween finishes.
 */
suspend fun animateFloat(alphaAnimation: Animatable<Float, AnimationVector1D>) {
    // Animates to 0 over 500 ms, starting after a 550 ms delay
    alphaAnimation.animateTo(
        0f,
        TweenSpec(
            500,
            550,
            FastOutSlowInEasing
        )
    )
}
