/*
 * Keeps a synced CMS rest day as a Realm row. updateWithItem copies link ids and text from a
 * ContentfulRestDay. appModel builds a RestDay, resolving the stored image and video ids through
 * the object's realm.
 */
package com.gartedor.fitness.cms.realm

import android.net.Uri
import app.data.cms.ContentfulSyncable
import app.data.cms.RealmLinkResolver
import app.plans.model.RestDay
import app.util.applyMeta
import com.gartedor.contentful.realm.RealmAsset
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulRestDay
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmContentfulRestDay(
    @PrimaryKey
    open var id: String = ""
) : RealmObject(), ContentfulSyncable<ContentfulRestDay>, RealmLinkResolver<RestDay> {

    var name: String = ""
    var heroImageId: String = ""
    var heroVideoId: String? = null
    var imageId: String = ""
    var description: String = ""
    var tagLine: String? = null

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    /**
     * Both image ids are turned into URLs. The hero video is optional: it becomes a Uri only when
     * an id is stored and resolving it yields a non-null string, and stays null otherwise.
     */
    override fun appModel(): RestDay {
        return RestDay(
            id,
            name,
            RealmAsset.AssetLookup.resolveUrl(imageId, realm),
            RealmAsset.AssetLookup.resolveUrl(heroImageId, realm),
            heroVideoId?.let {
                RealmLinkResolver.resolve(it, RealmContentfulVideo::class.java, realm) as String?
            }?.let { Uri.parse(it) },
            description,
            tagLine
        )
    }

    override fun updateWithItem(item: ContentfulRestDay, moshi: Moshi) {
        this.name = item.name.value as String
        this.heroImageId = (item.heroImage.value as AssetLink).sys.id
        this.heroVideoId = item.heroVideo?.value?.sys?.id
        this.imageId = (item.image.value as AssetLink).sys.id
        // Unlike the other fields, the description is read through enUs rather than value. A null
        // or non-string value there makes the cast throw after name and the image ids are already
        // set.
        this.description = item.about.enUs as String
        this.tagLine = item.tagLine?.enUs
    }

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        applyMeta(meta)
    }

    companion object {
        const val FIELD_ID = "id"
    }
}
