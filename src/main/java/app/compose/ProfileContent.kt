/*
 * Fills the available space with the background from ContentWrapper's default providers and places
 * the caller's user content at the top start.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.wrappers.ContentWrapper
import app.profile.ui.ProfileContentListener

@Composable
fun ProfileContent(
    modifier: Modifier = Modifier,
    userProfileContent: @Composable (ProfileScreenState, ProfileContentListener) -> Unit,
    profileScreenState: ProfileScreenState,
    userContentListener: ProfileContentListener,
) {
    val dimensionsController = ContentWrapper.defaultProviders.current
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(dimensionsController.background, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Passes on the screen state and listener from ProfileBottomSheet, so the user content can
        // read the sheet state and ask for sheet changes.
        userProfileContent(profileScreenState, userContentListener)
    }
}
