package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/**
 * Effect that marks the confirmation content as visible when the given flag is set.
 */
internal class ConditionalConfirmationEffect(
    private val isReadyAndWeightNotSet: Boolean,
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A false flag leaves the state untouched; this never sets it back to false.
        if (isReadyAndWeightNotSet) {
            visible.value = true
        }
    }
}
