package home

import app.home.sync.Home
import app.query.getIdentifiersList
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/**
 * The home entry as a Home row; a missing or mistyped field yields null, so the item is skipped.
 */
fun ContentfulSimpleSyncItem.homeEntity(): Home? = try {
    Home(
        id = sys.id,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
        slug = fields.getValue<String>("slug"),
        featuredGoalIds = getIdentifiersList("planGoals", "en-US", fields) ?: emptyList(),
        featuredAuthorIds = getIdentifiersList("exploreAthletes", "en-US", fields) ?: emptyList(),
    )
} catch (ignored: ClassCastException) {
    null
} catch (ignored: NullPointerException) {
    null
}
