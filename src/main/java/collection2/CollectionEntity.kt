/*
 * Room table row for one collection, keyed by its sync id; imageId and heroImageId point at asset
 * rows, and itemIds lists its items.
 */
package collection2

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class CollectionEntity(
// Managed fields
    @PrimaryKey
    val id: String,

// System fields
    val createdAt: Date?,
    val updatedAt: Date?,

// Collection specific fields
    val title: String,
    val slug: String,
    val aboutDescription: String,
    val imageId: String,
    val heroImageId: String,

    val itemIds: List<String>,

)
