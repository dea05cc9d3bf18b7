/*
 * Maps a synced content item to an equipment filter entity. Id and timestamps come from its sys
 * data, and name and slug from its fields. A missing or wrongly typed field gives null.
 */
package app.equipment2

import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

internal fun ContentfulSimpleSyncItem.toEquipmentFilterEntity(): WorkoutEquipmentFilterEntity? {
    return try {
        WorkoutEquipmentFilterEntity(
            sys.id,
            sys.createdAt,
            sys.updatedAt,
            getValue(fields, "name") as String,
            getValue(fields, "slug") as String
        )
    } catch (e: ClassCastException) {
        null
    } catch (e: NullPointerException) {
        null
    }
}
