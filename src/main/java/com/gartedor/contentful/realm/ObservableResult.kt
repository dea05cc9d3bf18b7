/*
 * Gives a lazily loaded view of one cached entry, looked up by id and mapped to the app model
 * through a short-lived reader. close runs on lifecycle destroy and removes change listeners from
 * any held results.
 */
package com.gartedor.contentful.realm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.cms.store.ContentfulMappable
import app.core.cms.store.ObservableValue
import io.realm.RealmResults

 class ObservableResult<AppModel, ContentfulModel: ContentfulMappable<AppModel>>(
  private val id: String,
  private val type: Class<ContentfulModel>,
  private val store: RealmContentfulStore
): LifecycleObserver, ObservableValue<AppModel> {

  private var results: RealmResults<RealmEntity>? = null
  private var cachedValue: AppModel? = null

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun close() {
    this.results?.removeAllChangeListeners()
    this.results = null
  }

  override fun get(): AppModel? {
    // Once a non-null value is cached, later calls never read the store again, so changes after
    // the first read are not seen. A null lookup is retried on every call.
    val cached = cachedValue
    if(cached != null) {
      return cached
    } else {
      // Each miss opens its own reader and closes it before returning.
      val session = store.createReader()
      val mappedValue = session.findById(id, type)
      session.close()
      cachedValue = mappedValue
      return mappedValue
    }
  }
}
