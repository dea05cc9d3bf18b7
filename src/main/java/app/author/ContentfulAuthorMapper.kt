/*
 * Builds an AuthorEntity from a Contentful sync item; shortName, specialisms, links, plans and
 * standalone workouts fall back to empty, while the other fields have no default.
 */
package app.author

import app.query.getIdentifiersList
import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toAuthorEntity(): AuthorEntity? = try {

    AuthorEntity(
        sys.id,
        sys.createdAt,
        sys.updatedAt,
        fields.getValue<String>("type"),
        fields.getValue<String>("name"),
        fields.getLocalizedValue<String>("shortName").orEmpty(),
        fields.getLocalizedValue<String>("summary"),
        fields.getValue<String>("about"),
        fields.getSysIdValue("image"),
        fields.getSysIdValue("heroImage"),
        fields.getSysId("heroVideo"),
        fields.getLocalizedValue<List<String>>("specialisms").orEmpty(),
        fields.getLocalizedValue<List<String>>("links").orEmpty(),
        fields.getIdentifiersList("plans").orEmpty(),
        fields.getIdentifiersList("standaloneWorkouts").orEmpty()
    )
} catch (ex: ClassCastException) {
    // A field of the wrong type or a missing value surfaces as one of these two exceptions, and
    // the item maps to null instead of throwing to the caller.
    null
} catch (ex: NullPointerException) {
    null
}
