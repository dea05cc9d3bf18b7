/*
 * Stores one synced asset as a Realm row, keyed by id, with its URL, content type and timestamps.
 * The nested lookup helpers query these rows and turn the stored URL into a usable image URL with
 * a fallback.
 */
package com.gartedor.contentful.realm

import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.PrimaryKey
import java.net.URL
import java.util.Date

/**
 * Because every constructor argument has a default, Kotlin also generates a no-argument
 * constructor.
 */
open class RealmAsset(
  id: String = ""
): RealmObject() {

  @PrimaryKey
  var id: String = id
  var url: String = ""
  var contentType: String = ""
  var createdAt: Date? = null
  var updatedAt: Date? = null

  /**
   * Missing details or file info is stored as an empty string, not null.
   */
  fun update(item: ContentfulSimpleAsset) {
    this.createdAt = item.sys.createdAt
    this.updatedAt = item.sys.updatedAt
    this.url = item.details?.url ?: ""
    this.contentType = item.details?.file?.value?.contentType ?: ""
  }

  companion object {
    const val FIELD_ID = "id"
    val notFoundImage = URL("https://example.com/no-image")
  }

  object AssetLookup {

    fun queryById(id: String, realm: Realm): RealmQuery<RealmAsset> =
      realm.where(RealmAsset::class.java).equalTo(FIELD_ID, id)

    fun findUrlById(id: String, realm: Realm): String? =
      queryById(id, realm).findFirst()?.url

    /**
     * A null id, an unknown id and an empty stored url all yield the fallback. Otherwise the
     * stored text goes to the URL constructor, which throws if the text is malformed.
     */
    fun resolveUrl(id: String?, realm: Realm, fallback: URL = notFoundImage) =
      id?.let { findUrlById(id, realm)?.takeIf { it.isNotEmpty() }?.let { URL(it) } } ?: fallback
  }
}
