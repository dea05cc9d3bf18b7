/*
 * Watches the Realm-stored entities of one content type and sends the resolved app models to a
 * callback whenever they change. observe starts an asynchronous query and attaches a
 * ChangeListener. Each change launches a coroutine that, under a lock, reloads every matching
 * entity through a new reader session and passes the list to the callback. The lifecycle variant
 * registers this object as an observer so that removeObservers detaches the listeners on destroy.
 */
package com.gartedor.contentful.realm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.realm.Case
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.cms.store.ContentfulMappable as ContentfulResolvable
import app.core.cms.store.ObservableResults as ObservableResult

@Suppress("DeferredResultUnused")
internal class RealmObservableResult<AppModel : Any, ContentfulModel : ContentfulResolvable<AppModel>>(
    private val contentType: String,
    private val type: Class<ContentfulModel>,
    private val store: RealmContentfulStore
) : ObservableResult<AppModel>, LifecycleObserver {

    /**
     * Held so removeObservers can detach the listener; it is null before observe and after
     * removal.
     */
    private var realmResults: RealmResults<RealmEntity>? = null
    /**
     * Last resolved list. fillCache clears it before each reload, so every change re-reads the
     * store.
     */
    private var cachedModels: List<AppModel>? = null

    override fun observe(callback: (List<AppModel>) -> Unit) {
        val realm = store.realm
        // The query runs asynchronously; the listener fires once the first load completes and
        // again on each later change.
        realmResults = realm.where(RealmEntity::class.java)
            .equalTo(RealmEntity::contentType.name, contentType, Case.SENSITIVE)
            .findAllAsync()
            .apply { addChangeListener(ChangeListener(callback)) }
    }

    override fun observe(lifecycleOwner: LifecycleOwner, callback: (List<AppModel>) -> Unit) {
        // Registering before observing means ON_DESTROY will call removeObservers for the query
        // set up below.
        lifecycleOwner.lifecycle.addObserver(this)
        observe(callback)
    }

    private fun loadModels(): List<AppModel> = if (cachedModels != null) {
        cachedModels
    } else {
        // Reads through a new reader session rather than store.realm, and closes it only after
        // every model has been resolved.
        val session = store.createReader()
        val realm = session.openRealm()
        val results: RealmResults<RealmEntity> = realm.where(RealmEntity::class.java)
            .equalTo(RealmEntity::contentType.name, contentType, Case.SENSITIVE)
            .findAll()

        // Entities that resolveModel turns into null are dropped, so three stored entries with one
        // unresolvable entry yield two models.
        val models = results.mapNotNull { entity ->
            session.resolveModel(entity.id, type, entity.json)
        }

        session.close()
        models
    }.also {
        cachedModels = it
    } ?: listOf()

    /**
     * Notifies the callback in the background whenever the observed results change.
     */
    private inner class ChangeListener<T>(
        private val callback: (List<AppModel>) -> Unit
    ) : OrderedRealmCollectionChangeListener<RealmResults<T>> {
        override fun onChange(results: RealmResults<T>?, changeSet: OrderedCollectionChangeSet?) {
            // The passed results and change set are ignored. The coroutine reloads everything from
            // the store on a GlobalScope thread, so the callback runs off the listener's thread.
            GlobalScope.launch {
                notifyChange(callback)
            }
        }
    }

    private suspend fun notifyChange(callback: (List<AppModel>) -> Unit) = fillCache(callback)

    /**
     * Synchronized so overlapping change coroutines cannot interleave clearing and refilling the
     * cache; each call delivers a complete list.
     */
    @Synchronized
    private fun fillCache(callback: (List<AppModel>) -> Unit) {
        cachedModels = null
        val models = loadModels()

        cachedModels = models

        callback(models)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    override fun removeObservers() {
        // Dropping the reference lets a later observe start fresh.
        realmResults?.removeAllChangeListeners()
        realmResults = null
    }
}
