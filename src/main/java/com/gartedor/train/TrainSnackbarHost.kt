package com.gartedor.train

import P.P2_2
import androidx.compose.runtime.Composable
import app.ui.widgets.SnackbarHost

/**
 * Passes enabled through unchanged and uses the host state given by the caller.
 */
@Composable
private fun TrainSnackbarHost(enabled: Boolean, snackBarHostState: P2_2) {
    SnackbarHost(enabled = enabled, snackbarHostState = snackBarHostState)
}
