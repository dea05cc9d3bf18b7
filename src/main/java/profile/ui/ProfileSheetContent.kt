/*
 * Renders the SharingSheet from the current ProfileActionsState and routes its events to a
 * ClickHandler built with 2 and the fragment.
 */
package profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.compose.ProfileScreenState
import app.sharing.ui.SharingSheet
import app.workout.data.ClickHandler
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import profile2.ProfileActionsState

class ProfileSheetContent(
    val fragment: ProfileFragment,
    val uiState: State<ProfileActionsState>,
) {
    @Composable
    operator fun invoke(profileScreenState: ProfileScreenState) {
        val uiState = uiState.value
        val onUiEvent =
            remember(fragment) { ClickHandler(2, fragment) }
        SharingSheet(uiState, onUiEvent)
    }
}
