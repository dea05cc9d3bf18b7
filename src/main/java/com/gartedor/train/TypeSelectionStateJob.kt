package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import app.workout.explanation.ExplanationAction
import kotlinx.coroutines.CoroutineScope

class TypeSelectionStateJob(
    private val controller: ModalBottomSheetState,
    private val typeState: State<ExplanationAction?>,
) : suspend (CoroutineScope) -> Unit
{
    // Neither scope nor controller is used. Each call reads typeState once and returns without
    // suspending.
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Reads the current selection; the value is not used further.
        typeState.value
    }
}
