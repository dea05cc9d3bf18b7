/*
 * Holds one video's id, main link, optional portrait and landscape links, and creation and update
 * dates, with value equality over all six fields.
 */
package app.followalong.hero

import java.util.Date

class VideoEntity(
    val id: String,
    val link: String,
    val portraitLink: String?,
    val landscapeLink: String?,
    val createdAt: Date?,
    val updatedAt: Date?
) {
    /**
     * Two entities are equal only when every field matches, nulls included, so a null date equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoEntity) return false
        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (link != other.link) return false
        if (portraitLink != other.portraitLink) return false
        if (landscapeLink != other.landscapeLink) return false
        return true
    }

    /**
     * Combines the same six fields as equals using the 31 multiplier and counting null as 0, so
     * equal entities get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + link.hashCode()
        result = 31 * result + (portraitLink?.hashCode() ?: 0)
        result = 31 * result + (landscapeLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "VideoEntity(id=$id, createdAt=$createdAt, updatedAt=$updatedAt, link=$link, portraitLink=$portraitLink, landscapeLink=$landscapeLink)"
}
