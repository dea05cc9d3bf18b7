/*
 * Turns a sync item into a VideoEntity, reading the video URL and the en-US portrait and landscape
 * URLs.
 */
package app.followalong.hero

import app.query.getLocalizedValue
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/**
 * A field of the wrong type or a missing required value yields null instead of an exception.
 */
fun ContentfulSimpleSyncItem.toVideoEntity(): VideoEntity? = try {
    VideoEntity(
        id = sys.id,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
        link = fields.getValue("videoUrl") as String,
        portraitLink = getLocalizedValue("portraitVideoUrl", "en-US", fields) as String?,
        landscapeLink = getLocalizedValue("landscapeVideoUrl", "en-US", fields) as String?
    )
} catch (e: ClassCastException) {
    null
} catch (e: NullPointerException) {
    null
}
