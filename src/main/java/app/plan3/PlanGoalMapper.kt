/*
 * Maps one synced content item to a plan goal, taking the id and dates from its sys block and the
 * title, slug and image id from its fields.
 */
package app.plan3

import app.query.getSysIdValue
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toPlanGoalEntity(): PlanGoalEntity? {
    // Only ClassCastException and NullPointerException become null; any other exception from the
    // field reads reaches the caller.
    return try {
        val id = sys.id
        val createdAt = sys.createdAt
        val updatedAt = sys.updatedAt

        val title = fields.getValue<String>("title")
        val slug = fields.getValue<String>("slug")
        val imageId = fields.getSysIdValue<String>("image")

        PlanGoalEntity(
            id = id,
            title = title,
            slug = slug,
            imageId = imageId,
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    } catch (cce: ClassCastException) {
        // Items that cannot be mapped, e.g. with missing fields, are skipped.
        null
    } catch (npe: NullPointerException) {
        // A null pointer error during mapping also gives null instead of an exception.
        null
    }
}
