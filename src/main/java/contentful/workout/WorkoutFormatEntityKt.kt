/*
 * Maps a Contentful sync item to a WorkoutFormatEntity, returning null instead of throwing when a
 * field read fails with a cast or null-pointer error.
 */
package contentful.workout

import app.query.getValue

import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toWorkoutFormatEntity(): WorkoutFormatEntity? = try {
    WorkoutFormatEntity(
        id = sys.id,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
        title = fields.getValue(key = "title"),
        slug = fields.getValue(key = "slug")
    )
} catch (e: ClassCastException) {
    null
} catch (e: NullPointerException) {
    null
}
