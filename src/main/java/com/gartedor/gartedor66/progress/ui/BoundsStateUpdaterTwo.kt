/*
 * Layout callback that overwrites shared state with the element's bounds in root coordinates,
 * clipped by its ancestors, on every layout pass.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

class BoundsStateUpdaterTwo(private val bounds: MutableState<Rect>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val rect = coordinates.boundsInRoot()
        bounds.value = rect
    }
}
