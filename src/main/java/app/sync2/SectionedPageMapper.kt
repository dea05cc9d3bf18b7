/*
 * Converts a Contentful sync item into a SectionedPageEntity, returning null instead of throwing
 * when building it raises ClassCastException or NullPointerException.
 */
package app.sync2

import app.query.getIdentifiersList
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toSectionedPageEntity(): SectionedPageEntity? = try {
    SectionedPageEntity(
        id = sys.id,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
        slug = fields.getValue<String>("slug"),
        title = fields.getValue<String>("title"),
        sections = getIdentifiersList("sections", "en-US", fields) ?: emptyList(),
    )
} catch (ignored: ClassCastException) {
    null
} catch (ignored: NullPointerException) {
    null
}
