/*
 * Launches two concurrent animations in the receiver scope and returns at once, without waiting
 * for either.
 */
package com.gartedor.gartedor66.progress.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

fun CoroutineScope.animateFloats(alphaAnimation: Animatable<Float, AnimationVector1D>, scaleAnimation: Animatable<Float, AnimationVector1D>) {
    launch {
        // Uses the default spring spec, so there is no start delay.
        alphaAnimation.animateTo(0f)
    }

    launch {
        animateFloat(scaleAnimation)
    }
}
