package com.gartedor.gartedor66.progress.ui

import z.Animatable
import z.AnimationVector1D
import z.D_2
import z.TweenSpec

/**
 * Suspends the caller for delay plus duration, about 1050 ms in all.
 */
suspend fun animateFloat(alphaAnimation: Animatable<Float, AnimationVector1D>) {
    // Animates to 0 over 500 ms, starting after a 550 ms delay
    alphaAnimation.animateTo(
        0f,
        TweenSpec(
            500,
            550,
            D_2.a
        )
    )
}
