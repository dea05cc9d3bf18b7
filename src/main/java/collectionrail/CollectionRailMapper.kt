/*
 * Builds a SectionEntry from a synced content item: title is read without a locale, while
 * subtitle, style and item ids are read from en-US, and absent items become an empty list. A
 * ClassCastException or NullPointerException while reading returns null instead of propagating.
 */
package collectionrail

import app.query.getIdentifiersList
import app.query.getLocalizedValueOrNull
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/**
 * The collection rail entry as a CollectionRail row; a missing or mistyped field yields null.
 */
fun ContentfulSimpleSyncItem.collectionRailEntityItem(): SectionEntry? = try {
    SectionEntry(
        id = sys.id,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
        title = fields.getValue<String>("title"),
        subtitle = getLocalizedValueOrNull("subtitle", "en-US", fields),
        rawStyle = getLocalizedValueOrNull("style", "en-US", fields),
        itemIds = getIdentifiersList("items", "en-US", fields) ?: emptyList(),
    )
} catch (ignored: ClassCastException) {
    null
} catch (ignored: NullPointerException) {
    null
}
