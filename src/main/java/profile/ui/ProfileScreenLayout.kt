/*
 * Composes the profile bottom sheet filling the screen, with HalfScale as its last argument. The
 * screen content and the sheet content are lambdas that build ProfileScreenContent and
 * ProfileSheetContent from the fragment and their own State holders.
 */
package profile.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.ProfileBottomSheet
import app.profile.ProfileState
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import profile2.ProfileActionsState
import scaling.HalfScale

class ProfileScreenLayout(
    val fragment: ProfileFragment,
    val profileState: State<ProfileState>,
    val contentState: State<ProfileActionsState>
) {
    @Composable
    operator fun invoke() {
        val modifier: Modifier = Modifier.fillMaxSize()
        // A wrapper is created on each lambda call. Both wrappers hold only references, so the
        // state stays in the State holders.
        ProfileBottomSheet(
            modifier,
            { screenState, listener -> ProfileScreenContent(fragment, profileState)(screenState, listener) },
            { screenState -> ProfileSheetContent(fragment, contentState)(screenState) },
            HalfScale
        )
    }
}
