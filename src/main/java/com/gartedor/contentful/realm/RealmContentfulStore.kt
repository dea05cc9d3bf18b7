/*
 * Writes synced entries and assets into Realm and hands out readers and observable wrappers over
 * the cached data. saveSync applies a whole batch in one transaction: an optional wipe, entry
 * upserts stored as JSON, entry deletions, asset upserts and deletions, the sync token, then the
 * subclass hook applySync, then the commit. Loading and resetting the token each open and close
 * their own Realm instance.
 */
package com.gartedor.contentful.realm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.cms.cache.ContentfulRealmReader
import app.core.cms.store.ContentfulMappable
import app.core.cms.store.ContentfulObserver
import app.core.cms.store.ContentfulStore
import app.core.cms.store.ObservableResults
import app.core.cms.store.ObservableValue
import app.logging3.Logger2 as RemoteLogger
import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import java.util.Date

abstract class RealmContentfulStore(
  val moshi: Moshi,
  val config: RealmConfiguration,
  val remoteLogger: RemoteLogger
): ContentfulStore {

  companion object
  /**
   * Opened the first time realm is read and then kept. saveSync and the token methods use separate
   * instances instead.
   */
  private val realmProvider = lazy { Realm.getInstance(config) }
  val realm: Realm get() = realmProvider.value

  private val jsonMoshi: Moshi
  private val mapAdapter: JsonAdapter<Map<String, Any?>>

  /**
   * Builds a private Moshi with RFC 3339 dates, and from it the adapter that turns each item's
   * field map into the JSON string stored on the entity.
   */
  init {
    val converters = arrayListOf<Any>()
    jsonMoshi = Moshi.Builder()
      .add(Date::class.java, Rfc3339DateJsonAdapter())
      .build()
    mapAdapter = jsonMoshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    jsonMoshi.adapter(ContentfulSimpleAsset::class.java)
  }

  override suspend fun saveSync(
    items: List<ContentfulSimpleSyncItem>,
    deletedIds: List<String>,
    assets: List<ContentfulSimpleAsset>,
    deletedAssetIds: List<String>,
    clear: Boolean,
    syncToken: String?)
  {
    // All writes below share this one transaction, so the batch commits together.
    val realm = Realm.getInstance(config)
    realm.beginTransaction()
    // clear deletes every object of every class in this Realm before the batch is applied, so a
    // full resync replaces the cache.
    if (clear) {
      realm.deleteAll()
    }

    // Each item is an upsert by id: an existing row is updated in place, otherwise a row is
    // created with id as its primary key. A failing item is logged and skipped, and the rest of
    // the batch is still saved.
    items.forEach { item ->
      try {
        val jsonData = mapAdapter.toJson(item.fields)
        val id = item.sys.id
        val cacheValue = realm.where(RealmEntity::class.java).equalTo("id", id).findFirst()
          ?: realm.createObject(RealmEntity::class.java, id)
        cacheValue.update(jsonData, item)
      } catch(e: Exception) {
        remoteLogger.logInfo("[Contentful] sync error", mapOf("Error" to "Failed to save to json: $e"))
      }
    }

    // Deletions run after upserts, so an id that appears in both items and deletedIds ends up
    // deleted.
    deletedIds.forEach { id ->
      val deleted = realm.where(RealmEntity::class.java)
        .equalTo("id", id)
        .findFirst()
      deleted?.deleteFromRealm()
    }

    assets.forEach { asset ->
      try {
        val id = asset.sys.id
        val cacheValue = realm.where(RealmAsset::class.java)
          .equalTo("id", id)
          .findFirst()
          ?: realm.createObject(RealmAsset::class.java, id)
        cacheValue.update(asset)
      } catch(e: Exception) {
        remoteLogger.logInfo("[Contentful] sync error", mapOf("Error" to "Failed to save to json: $e"))
      }
    }

    deletedAssetIds.forEach { id ->
      val asset = realm.where<RealmAsset>()
        .equalTo(RealmAsset.FIELD_ID, id)
        .findFirst()
      asset?.deleteFromRealm()
    }

    // Only the first RealmSyncInfo row is used, and it is created on the first sync. A null
    // syncToken is written too, which clears the stored token.
    var info = realm.where(RealmSyncInfo::class.java).findFirst()
    if(info == null) {
      info = realm.createObject(RealmSyncInfo::class.java)
    }
    info.syncToken = syncToken

    // The hook runs inside the still-open transaction with the same Realm, so its writes commit
    // along with the batch.
    applySync(items, deletedIds, realm)

    realm.commitTransaction()
    realm.close()
  }

  override fun loadSyncToken(): String? {
    val realm = Realm.getInstance(config)
    val info = realm.where(RealmSyncInfo::class.java).findFirst()
    val token = info?.syncToken
    realm.close()
    return token
  }

  /**
   * Nulls the token but keeps the row. With no row, it does nothing.
   */
  object SyncTokenReset: Realm.Transaction {
    override fun execute(realm: Realm) {
      var info = realm.where(RealmSyncInfo::class.java).findFirst()
      info?.syncToken = null
    }
  }

  override fun clearSyncToken() {
    val realm = Realm.getInstance(config)
    realm.executeTransaction(SyncTokenReset)
    realm.close()
  }

  abstract fun applySync(
    items: List<ContentfulSimpleSyncItem>,
    deletedIds: List<String>,
    realm: Realm
  )

  open fun <AppModel : Any, ContentfulModel: ContentfulMappable<AppModel >> observeByContentType(contentType: String, type: Class<ContentfulModel>): ObservableResults<AppModel> {
    return RealmObservableResult(contentType, type, this)
  }

  open fun <AppModel, ContentfulModel: ContentfulMappable<AppModel >> observeById(id: String, type: Class<ContentfulModel>): ObservableValue<AppModel> {
    return ObservableResult(id, type, this)
  }

  /**
   * Equality and hash depend only on the wrapped observer. Two wrappers of the same observer are
   * equal, and after stop every stopped wrapper is equal to every other.
   */
  internal class LifecycleAwareObserver: LifecycleObserver, ContentfulObserver {
    var observer: ContentfulObserver? = null

    override fun equals(other: Any?): Boolean {
      if(this === other) return true

      if(other !is LifecycleAwareObserver?) return false

      if(observer != other?.observer) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (observer?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LifecycleAwareObserver(observer=$observer)"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
      observer = null
    }
  }

  /**
   * Each call builds a new reader from the constructor's moshi, not from the date-aware instance
   * built in init.
   */
  fun createReader(): ContentfulRealmReader {
    return ContentfulRealmReader(moshi, config)
  }
}
