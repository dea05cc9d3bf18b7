package com.gartedor.gartedor66.progress.ui

import D0.LayoutCoordinates
import D0.s_2
import X.MutableState
import p0.Rect

/**
 * Overwrites the shared state on each callback, so readers see the last reported bounds.
 */
class BoundsStateUpdaterOne(private val bounds: MutableState<Rect>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val rect = s_2.b(coordinates)
        bounds.value = rect
    }
}
