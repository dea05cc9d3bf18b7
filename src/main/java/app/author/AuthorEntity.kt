/*
 * Room table "Authors" with one row per author, keyed by a string id; the imageId, heroImageId and
 * heroVideoId columns are what AuthorAndImage matches against related rows.
 */
package app.author

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "Authors")
@Keep
data class AuthorEntity(
    @PrimaryKey val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val authorType: String,
    val name: String,
    val shortName: String,
    val summary: String?,
    val about: String,
    val imageId: String,
    val heroImageId: String,
    val heroVideoId: String?,
    val specialisms: List<String>,
    val links: List<String>,
    val planIds: List<String>,
    val workoutIds: List<String>
)
