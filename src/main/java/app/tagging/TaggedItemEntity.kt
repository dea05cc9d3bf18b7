/*
 * A tagged item's local record, whose only non-null fields are id and item.
 */
package app.tagging

import java.util.Date

data class TaggedItemEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val tag: String?,
    val item: String,
    val imageOverride: String?,
    val titleOverride: String?,
)
