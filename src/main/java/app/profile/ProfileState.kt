package app.profile

import loyalty.LoyaltyColour
import loyalty.LoyaltyTierColours
import profile.ProfileUserContent

internal data class ProfileState(
    val isDevPageDarkThemeEnabled: Boolean = false,
    val profileUserContent: ProfileUserContent = ProfileUserContent(
        userEmail = "",
        userLoyaltyStatus = ProfileUserContent.LoyaltyStatus.Unknown,
        loyaltyTierColours = LoyaltyTierColours(
            silver = LoyaltyColour(""),
            silverText = LoyaltyColour(colour = "#ACACAC"),
            gold = LoyaltyColour(""),
            goldText = LoyaltyColour(""),
            platinum = LoyaltyColour(""),
            platinumText = LoyaltyColour("")
        ),
    ),
)
