/*
 * Converts between stored equipment entities and sync models: entities become Equipment values,
 * and Contentful sync items become entities or null.
 */
package app.equipment

import app.query.getValue
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/**
 * The mapped result is wrapped in a new ArrayList, kept in the same order.
 */
fun List<WorkoutEquipmentEntity>.toEquipmentList() =
    ArrayList(map {
        Equipment(
            id = it.id,
            name = it.name,
            slug = it.slug
        )
    })

/**
 * Returns null when a required field is missing or has the wrong type.
 */
fun ContentfulSimpleSyncItem.toEquipmentEntity(): WorkoutEquipmentEntity? {
    val fields = this.fields
    // A null field fails its non-null cast, so one bad item returns null instead of throwing.
    return try {
        WorkoutEquipmentEntity(
            id = sys.id,
            createdAt = sys.createdAt,
            updatedAt = sys.updatedAt,
            name = fields.getValue("name") as String,
            slug = fields.getValue("slug") as String,
        )
    } catch (ex: ClassCastException) {
        null
    } catch (ex: NullPointerException) {
        null
    }
}
