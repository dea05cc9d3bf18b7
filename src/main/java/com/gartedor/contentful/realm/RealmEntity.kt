/*
 * Caches one synced entry as a Realm row: its fields as a JSON string, plus id, content type, slug
 * and timestamps. update copies all of these from a sync item. contentType and slug are indexed
 * for queries on those fields.
 */
package com.gartedor.contentful.realm

import app.core.common.domain.model.MetaUpdatable
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmEntity(
  id: String = ""
): RealmObject(), MetaUpdatable {

  @PrimaryKey
  open var id: String = id

  @Index
  var contentType: String = ""
  var json: String = ""
  @Index
  var slug: String? = null
  override var updatedAt: Date? = null
  override var createdAt: Date? = null

  /**
   * slug is taken from the item's "slug" field and may be null.
   */
  fun update(json: String, item: ContentfulSimpleSyncItem) {
    this.updateWithMeta(item.sys)
    this.contentType = item.contentType
    this.slug = item.fieldStringValue("slug")
    this.json = json
  }

  override fun updateWithMeta(meta: ContentfulMetaSys) {
    createdAt = meta.createdAt
    updatedAt = meta.updatedAt
  }

  companion object {
    const val FIELD_ID = "id"
    const val FIELD_CONTENT_TYPE = "contentType"
    const val FIELD_SLUG = "slug"
  }
}
