/*
 * Defines the rest_day Room table, whose image and hero image columns must point at existing asset
 * rows.
 */
package app.data.restday

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import asset.AssetEntity
import java.util.Date

/**
 * Deleting or re-keying an asset cascades to the rest days that use it. Deferred checks run at
 * commit, so rows and their assets can be written in either order inside one transaction. The
 * indexes keep cascades and relation lookups from scanning the table.
 */
@Entity(
    tableName = "rest_day",
    foreignKeys = [
        ForeignKey(
            entity = AssetEntity::class,
            parentColumns = ["assetId"],
            childColumns = ["imageId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        ),
        ForeignKey(
            entity = AssetEntity::class,
            parentColumns = ["assetId"],
            childColumns = ["heroImageId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        )
    ],
    indices = [
        Index("imageId"),
        Index("heroImageId")
    ]
)
data class RestDayEntity(
    @PrimaryKey val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val overview: String,
    val tagline: String?,
    val tag: String?,
    val imageId: String,
    val heroImageId: String,
    val heroVideoId: String?,
    val workoutIds: List<String>,
    val authorId: String?,
    val ctaText: String?,
    val ctaLink: String?
)
