/*
 * Models a loyalty tier whose id, name, points, icon and image are fixed literals, so only the
 * benefits list and the colour set differ between instances. The equals, hashCode and toString
 * methods are written by hand over the same seven properties, so equal tiers also hash alike.
 */
package loyalty

import app.followalong.model.EmptyList

class LoyaltyTier(
    benefits: EmptyList,
    val colours: LoyaltyTierColours
) {
    val id = "id"
    val name = "name"
    /**
     * This is kept as the text "100", so any comparison on it is a string comparison, not a
     * numeric one.
     */
    val qualifyingPoints = "100"
    val icon = ""
    val benefits: List<Any> = benefits
    val image = ""

    /**
     * The first five fields compared are constants, so in practice the result depends on benefits
     * and colours.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyTier) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (qualifyingPoints != other.qualifyingPoints) return false
        if (icon != other.icon) return false
        if (benefits != other.benefits) return false
        if (image != other.image) return false
        if (colours != other.colours) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + qualifyingPoints.hashCode()
        result = result * 31 + icon.hashCode()
        result = result * 31 + benefits.hashCode()
        result = result * 31 + image.hashCode()
        result = result * 31 + colours.hashCode()
        return result
    }

    override fun toString(): String =
        "LoyaltyTier(id=$id, name=$name, qualifyingPoints=$qualifyingPoints, icon=$icon, benefits=$benefits" +
            ", image=$image, colours=$colours)"
}
