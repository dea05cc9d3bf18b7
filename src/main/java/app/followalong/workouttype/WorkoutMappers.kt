/*
 * Converts between workout type records: an entity becomes a WorkoutStyle, and a synced content
 * item becomes an entity built from its sys fields and en-US title and slug.
 */
package app.followalong.workouttype

import app.query.getLocalizedValue
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun WorkoutTypeEntity.toWorkoutStyle(): WorkoutStyle {
    return WorkoutStyle(id, title, slug)
}
/**
 * Returns null instead of throwing when the title or slug is missing or not a String, so callers
 * must drop null results.
 */
fun ContentfulSimpleSyncItem.toWorkoutType(): WorkoutTypeEntity? {
    return try {
        WorkoutTypeEntity(
            sys.id,
            sys.createdAt,
            sys.updatedAt,
            this.fields.getLocalizedValue("title", "en-US") as String,
            this.fields.getLocalizedValue("slug", "en-US") as String
        )
    } catch (e: ClassCastException) {
        null
    } catch (e: NullPointerException) {
        null
    }
}
