package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class TypeSelectionIdleJob(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // This suspends until the sheet finishes animating closed. Cancelling the calling scope
        // stops it partway.
        sheetState.hide()
    }
}
