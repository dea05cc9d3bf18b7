package com.gartedor.gartedor66.progress.ui

import jn.CoroutineScope
import jn.launch
import z.Animatable
import z.AnimationVector1D

/**
 * Launches both as separate children so they run in parallel and the caller is not suspended.
 */
fun CoroutineScope.animateFloats(alphaAnimation: Animatable<Float, AnimationVector1D>, scaleAnimation: Animatable<Float, AnimationVector1D>) {
    launch {
        alphaAnimation.animateTo(0f)
    }

    launch {
        animateFloat(scaleAnimation)
    }
}
