/*
 * Paints a backdrop from the user's loyalty tier colours, then chooses the foreground by loyalty
 * status: opted-in users get the full content, with screen state, listener and resources passed
 * through, while an unknown status shows only the name header.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ProfileScreenState
import profile.ProfileScreenResources
import profile.ProfileUserContent

@Composable
internal fun ProfileContent(
    modifier: Modifier = Modifier,
    authUser: ProfileUserContent,
    profileScreenState: ProfileScreenState,
    userContentListener: ProfileContentListener,
    screenResources: ProfileScreenResources,
) {
    // Read once so the backdrop and either branch use the same tier colours.
    val loyaltyTierColours = authUser.loyaltyTierColours

    // Gets no caller modifier, so the caller's modifier shapes only the branch content.
    GradientBackground(
        backgroundTopGradient = loyaltyTierColours.backgroundGradientTop,
        backgroundBottomGradient = loyaltyTierColours.backgroundGradientBottom
    )

    when (val loyaltyStatus = authUser.loyaltyStatus) {
        is ProfileUserContent.LoyaltyStatus.OptedIn -> CompProfileScreenOptedInUserContent(
            modifier = modifier,
            userName = authUser.userName,
            loyaltyStatus = loyaltyStatus,
            loyaltyTierColours = loyaltyTierColours,
            profileScreenState = profileScreenState,
            userContentListener = userContentListener,
            screenResources = screenResources,
        )
        // Unknown carries no status data, so only the name and faded count are drawn.
        ProfileUserContent.LoyaltyStatus.Unknown -> UserHeader(
            modifier = modifier,
            userName = authUser.userName,
            loyaltyTierColours = loyaltyTierColours,
        )
    }
}
