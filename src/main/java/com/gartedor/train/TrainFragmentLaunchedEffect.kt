package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState as U1_2

/**
 * Private suspend wrapper whose only work is the single call below.
 */
private suspend fun TrainFragmentLaunchedEffect(stateHolder: U1_2) {
    stateHolder.hide()
}
