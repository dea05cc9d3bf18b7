package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.dimens.Spacing
import color.toColorLong
import loyalty.LoyaltyTierColours

/**
 * Displays the user's name above a faded count, coloured from the user's loyalty tier.
 *
 * @param modifier The modifier to be applied to this composable.
 * @param userName The name of the user.
 * @param loyaltyTierColours The colors to be used for the text, derived from the user's loyalty tier.
 */
@Composable
public fun UserHeader(
    modifier: Modifier,
    userName: String,
    loyaltyTierColours: LoyaltyTierColours,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name takes the tier foreground colour, converted here to a Compose Color.
        UserNameText(
            modifier = Modifier.padding(top = Spacing.userNameTopPadding),

            userName = userName,

            color = loyaltyTierColours.foregroundTextColour.toColorLong(),
        )

        // The count is always 100 here, shown at 20% opacity as a faded figure under the name. It
        // gets the raw tier hero colour and converts it itself.
        CountText(
            modifier = Modifier.padding(
                top = Spacing.countTopPadding
            ).alpha(0.2F),

            count = 100,

            textColor = loyaltyTierColours.heroTextColour,
        )
    }
}
