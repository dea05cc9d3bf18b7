/*
 * Shows the shared SnackbarHost bound to the given state, with enabled passed as its visibility.
 */
package com.gartedor.train

import androidx.compose.material.SnackbarHostState as P2_2
import androidx.compose.runtime.Composable
import app.ui.widgets.SnackbarHost

@Composable
fun TrainSnackbarHost(enabled: Boolean, snackBarHostState: P2_2) {
    SnackbarHost(visible = enabled, snackbarHostState = snackBarHostState)
}
