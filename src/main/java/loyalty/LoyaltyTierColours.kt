/*
 * Groups the six colours a tier uses: the background gradient ends, the hero text colours, the
 * element background and the foreground text.
 */
package loyalty

data class LoyaltyTierColours(
    val backgroundGradientTop: LoyaltyColour,
    val backgroundGradientBottom: LoyaltyColour,
    val heroTextColour: LoyaltyColour,
    val heroTextGradientColour: LoyaltyColour,
    val elementBackgroundColour: LoyaltyColour,
    val foregroundTextColour: LoyaltyColour
)
