/*
 * Converts a Contentful sync item into a CollectionEntity, with id and timestamps from sys and the
 * rest from fields. A ClassCastException or NullPointerException while mapping yields null, so
 * callers can skip entries that don't fit.
 */
package collection2

import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import app.query.getIdentifiersAsList
import app.query.getLocalizedValue
import app.query.getSysIdValue
import app.query.getValue

fun ContentfulSimpleSyncItem.toCollectionEntity(): CollectionEntity? {
    return try {
        // aboutDescription is read for the en-US locale and becomes an empty string when that
        // lookup gives null.
        CollectionEntity(
            id = this.sys.id,
            createdAt = this.sys.createdAt,
            updatedAt = this.sys.updatedAt,
            title = this.fields.getValue("title"),
            slug = this.fields.getValue("slug"),
            aboutDescription = getLocalizedValue("aboutDescription", "en-US", this.fields) ?: "",
            imageId = this.fields.getSysIdValue("image"),
            heroImageId = this.fields.getSysIdValue("heroImage"),
            itemIds = this.fields.getIdentifiersAsList("items"),
        )
    } catch (e: ClassCastException) {
        null
    } catch (e: NullPointerException) {
        null
    }
}
