/*
 * Stores a CMS video as a Realm object with a default url and optional portrait and landscape
 * urls. updateWithItem fills all three, and appModel turns the record into the single url string
 * the app uses.
 */
package com.gartedor.fitness.cms.realm

import app.fitness.core.cms.realm.RealmContentfulEntry
import app.fitness.core.cms.realm.RealmLinkResolver
import com.gartedor.fitness.cms.contentful.model.ContentfulVideo
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import java.util.Date

open class RealmContentfulVideo(open var id: String = ""): RealmObject(),
    RealmContentfulEntry<ContentfulVideo>,
    RealmLinkResolver<String> {

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    var url: String = ""
    var portraitVideoUrl: String = ""
    var landscapeVideoUrl: String = ""

    /**
     * Prefers the portrait url and falls back to url, and never reads the landscape url. For
     * example, with portraitVideoUrl "" and url "v.mp4" this returns "v.mp4".
     */
    override fun appModel(): String {
        return if (portraitVideoUrl.isNotEmpty()) {
            portraitVideoUrl
        } else {
            url
        }
    }

    override fun updateWithItem(item: ContentfulVideo, moshi: Moshi) {
        url = item.videoUrl.value
        // Missing optional urls become empty strings, so the isNotEmpty check in appModel falls
        // back to url.
        portraitVideoUrl = item.portraitVideoUrl?.value ?: ""
        landscapeVideoUrl = item.landscapeVideoUrl?.value ?: ""
    }
}
