/*
 * Persists a goal from the CMS as a Realm object keyed by id. updateWithItem copies the title, the
 * slug and the linked image's sys id from a ContentfulGoal. appModel builds the app-level Goal and
 * turns the stored image id into a URL only at read time, using the Realm this object belongs to.
 */
package com.gartedor.fitness.cms.realm

import app.common.data.cms.realm.RealmDataMarshaller
import app.common.data.cms.realm.RealmLinkResolver
import com.gartedor.contentful.realm.RealmAsset
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulGoal
import com.gartedor.fitness.common.api.fitness.model.Goal
import com.squareup.moshi.Moshi

import g.i.a.f.c.q.e

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class RealmContentfulGoal(
  @PrimaryKey
  open var id: String = ""
) : RealmObject(),
    RealmDataMarshaller<ContentfulGoal>,
    RealmLinkResolver<Goal> {

  var title: String = ""
  var slug: String = ""
  /**
   * Holds the asset's id, not a URL; appModel resolves it through RealmAsset.AssetLookup.
   */
  var imageId: String = ""

  override var updatedAt: Date? = null
  override var createdAt: Date? = null

  override fun appModel(): Goal = Goal(
      id = id,
      name = title,
      imageUrl = RealmAsset.AssetLookup.resolveUrl(imageId, realm),
      slug = slug
  )

  /**
   * Overwrites all three content fields with the item's current values; the id and timestamps are
   * left alone.
   */
  override fun updateWithItem(item: ContentfulGoal, moshi: Moshi) {
    title = item.title.value
    slug = item.slug.value
    imageId = item.image.value.sys.id
  }

  override fun updateWithMeta(meta: ContentfulMetaSys) {
    e.x0(this, meta)
  }

  companion object {
    const val FIELD_ID = "id"
  }
}
