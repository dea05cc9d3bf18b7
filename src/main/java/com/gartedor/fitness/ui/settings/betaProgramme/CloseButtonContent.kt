/*
 * Draws a close icon button that pops the navigation back stack found from the given ComposeView.
 * The view must sit inside a navigation host, or findNavController throws. The icon has a null
 * content description, so it has no spoken label.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

class CloseButtonContent(
    private val composeView: ComposeView,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { composeView.findNavController().popBackStack() }
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}
