/*
 * Groups the XP texts, two Int-to-text formatters and a points-history title.
 */
package profile

data class ProfileScreenResources(
    val xpText: String,
    val xpValueText: (Int) -> String,
    val xpToGoText: (Int) -> String,
    val pointsHistoryTitle: String
)
