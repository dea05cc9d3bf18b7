/*
 * Converts a sync item into a TaggedItemEntity.
 */
package app.tagging

import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/**
 * Returns null instead of throwing when a field has the wrong type or the required item reference
 * is missing.
 */
fun ContentfulSimpleSyncItem.toTaggedItemEntity(): TaggedItemEntity? {
    try {

        return TaggedItemEntity(
            sys.id,
            sys.createdAt,
            sys.updatedAt,
            getLocalizedValue("tag", "en-US", fields) as String?,
            getSysIdValue(fields, "item") as String,
            getSysId("imageOverride", "en-US", fields) as String?,
            getLocalizedValue("titleOverride", "en-US", fields) as String?
        )
    } catch (error: kotlin.ClassCastException) {
        // This catch is reached when a field holds a value of an unexpected type.
        return null
    } catch (error: kotlin.NullPointerException) {
        // This catch is reached when the item reference is null, because casting null to String
        // throws.
        return null
    }
}
