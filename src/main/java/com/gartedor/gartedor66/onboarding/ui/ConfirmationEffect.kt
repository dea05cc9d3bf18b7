package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/**
 * Effect that marks the confirmation content as visible.
 */
internal class ConfirmationEffect(
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only ever sets true; the scope is unused and nothing here resets the flag.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        visible.value = true
    }
}
