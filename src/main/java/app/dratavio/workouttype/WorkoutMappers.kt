package app.dratavio.workouttype

import app.query.getValue
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun WorkoutTypeEntity.toWorkoutStyle(): WorkoutStyle {
    return WorkoutStyle(id, title, slug)
}
fun ContentfulSimpleSyncItem.toWorkoutType(): WorkoutTypeEntity? {
    // A missing or non-string title or slug throws here; returning null lets callers skip that
    // sync item.
    return try {
        WorkoutTypeEntity(
            sys.id,
            sys.createdAt,
            sys.updatedAt,
            this.fields.getValue("title") as String,
            this.fields.getValue("slug") as String
        )
    } catch (e: ClassCastException) {
        null
    } catch (e: NullPointerException) {
        null
    }
}
