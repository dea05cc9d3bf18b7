/*
 * Holds a loyalty tier's id and name, with optional points, icon, benefits and image.
 */
package profile

data class UserLoyaltyTierDetail(val tierId: String, val name: String, val qualifyingPoints: String = "0", val icon: String = "",
    val benefits: List<Any> = emptyList(), val image: String = "")
