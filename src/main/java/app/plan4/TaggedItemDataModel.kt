/*
 * Links a tag to an item id, with optional image and title overrides.
 */
package app.plan4

import java.util.Date

data class TaggedItemDataModel(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val tag: String?,
    val itemId: String,
    val imageOverride: String?,
    val titleOverride: String?,
    val contentType: String?
)
