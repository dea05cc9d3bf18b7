/*
 * Immutable profile screen state; every field has a default, so ProfileState() needs no arguments
 * and updates go through copy().
 */
package app.profile

import loyalty.LoyaltyColour
import loyalty.LoyaltyTierColours
import profile.ProfileUserContent

/**
 * Default user content has an empty userName, Unknown loyalty status, and every colour empty
 * except backgroundGradientBottom, which is set through colorHex.
 */
data class ProfileState(
    val isDevPageDarkThemeEnabled: Boolean = false,
    val profileUserContent: ProfileUserContent = ProfileUserContent(
        userName = "",
        loyaltyStatus = ProfileUserContent.LoyaltyStatus.Unknown,
        loyaltyTierColours = LoyaltyTierColours(
            backgroundGradientTop = LoyaltyColour(""),
            backgroundGradientBottom = LoyaltyColour(colorHex = "#ACACAC"),
            heroTextColour = LoyaltyColour(""),
            heroTextGradientColour = LoyaltyColour(""),
            elementBackgroundColour = LoyaltyColour(""),
            foregroundTextColour = LoyaltyColour("")
        ),
    ),
)
