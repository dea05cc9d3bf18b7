/*
 * Room query result that joins one author row with its portrait asset, hero image asset and hero
 * video, each looked up by the id the author row stores.
 */
package app.author

import androidx.room.Embedded
import androidx.room.Relation
import asset.AssetEntity
import app.followalong.hero.VideoEntity

data class AuthorAndImage(
    @Embedded val authorEntity: AuthorEntity,
    @Relation(
        parentColumn = "imageId",
        entityColumn = "id"
    ) val imageAssetEntity: AssetEntity?,
    @Relation(
        parentColumn = "heroImageId",
        entityColumn = "id"
    ) val heroImageAssetEntity: AssetEntity?,
    @Relation(parentColumn = "heroVideoId", entityColumn = "id")
    val heroVideoEntity: VideoEntity?
)
