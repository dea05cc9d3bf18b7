package app.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * The sheet's content; vertical drags on it are reported to [onDrag] in dp and their end to
 * [onDragStopped], which move the sheet.
 */
@Composable
fun ProfileSheetContent(
    bottomSheetContent: @Composable (ProfileScreenState) -> Unit,
    profileScreenState: ProfileScreenState,
    onDrag: (Float) -> Unit,
    onDragStopped: () -> Unit,
) {
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .draggable(
                state = rememberDraggableState { delta -> onDrag(delta / density.density) },
                orientation = Orientation.Vertical,
                onDragStopped = { onDragStopped() },
            ),
    ) {
        bottomSheetContent(profileScreenState)
    }
}
