/*
 * Each call replaces the stored rect with the element's bounds in root coordinates, so the state
 * holds the latest bounds and is non-null after the first call.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Stores the bounds of the laid out element.
 */
internal class OffsetChangeHandler(
    private val offset: MutableState<Rect?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        this.offset.value = coordinates.boundsInRoot()
    }
}
