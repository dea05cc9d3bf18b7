/*
 * Size callback that copies each reported IntSize into shared state, replacing the previous value.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class SizeChangeHandler(
    private val size: MutableState<IntSize>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        this.size.value = size
    }
}
