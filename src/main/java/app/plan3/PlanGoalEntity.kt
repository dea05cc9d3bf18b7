/*
 * Holds one plan goal and compares by value: equals, hashCode and toString each cover all six
 * constructor fields. Two instances with the same field values are equal and hash alike.
 */
package app.plan3

import java.util.Date

class PlanGoalEntity(
    val id: String,
    val title: String,
    val slug: String,
    val imageId: String,
    val createdAt: Date?,
    val updatedAt: Date?,
) {
    /** The goal's id, as the content sync keys its metadata. */
    val planGoalId: String get() = id

    /**
     * Every field counts. For example, two goals with the same id that differ only in updatedAt
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanGoalEntity) return false
        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (title != other.title) return false
        if (slug != other.slug) return false
        return imageId == other.imageId
    }

    /**
     * Uses the same fields as equals with the usual 31 multiplier, and a null date adds 0, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + imageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlanGoalEntity(id=$id, createdAt=$createdAt, updatedAt=$updatedAt, title=$title, slug=$slug, imageId=$imageId)"
    }
}
