/*
 * Converts a synced Contentful item into a RestDayEntity, reading text by field key and the image,
 * video and creator references by sys id.
 */
package app.data.restday

import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/**
 * A ClassCastException or NullPointerException while reading any field gives null instead of an
 * error. workoutIds is always empty here.
 */
internal fun ContentfulSimpleSyncItem.toRestDayEntity(): RestDayEntity? = try {
    // ctaText and ctaLink both come from the en-US defaultCta map, under its button and action
    // keys. A missing map leaves both null.
    RestDayEntity(
        id = sys.id,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
        name = fields.getValue<String>("name"),
        overview = fields.getValue<String>("description"),
        tagline = fields.getLocalizedValue("tagline", "en-US"),
        tag = fields.getLocalizedValue("tag", "en-US"),
        imageId = fields.getSysIdValue("image"),
        heroImageId = fields.getSysIdValue("heroImage"),
        heroVideoId = fields.getSysIdValue("heroVideo"),
        workoutIds = listOf(),
        authorId = fields.getSysId("creator", "en-US"),
        ctaText = fields.getLocalizedValue<Map<String, String>>("defaultCta", "en-US")?.get("button"),
        ctaLink = fields.getLocalizedValue<Map<String, String>>("defaultCta", "en-US")?.get("action")
    )
} catch (e: ClassCastException) {
    null
} catch (e: NullPointerException) {
    null
}
