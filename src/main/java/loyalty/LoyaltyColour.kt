/*
 * Holds one colour as a hex string, with data-class value equality.
 */
package loyalty

data class LoyaltyColour(
    val colorHex: String
)
