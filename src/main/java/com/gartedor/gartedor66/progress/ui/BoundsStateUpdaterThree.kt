package com.gartedor.gartedor66.progress.ui

import D0.LayoutCoordinates
import D0.s_2
import X.MutableState
import p0.Rect

/**
 * Last write wins: every callback replaces the rectangle held in bounds.
 */
class BoundsStateUpdaterThree(private val bounds: MutableState<Rect>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val rect = s_2.b(coordinates)
        bounds.value = rect
    }
}
