/*
 * Wraps a ModalBottomSheetState as a suspend function that hides the sheet when invoked, ignoring
 * the scope it receives.
 */
package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState as U1_2
import kotlinx.coroutines.CoroutineScope

class TrainFragmentLaunchedEffect(private val stateHolder: U1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.hide()
    }
}
