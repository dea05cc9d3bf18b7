/*
 * Lifecycle observer that holds a Realm result set and its QueryState for one query. The ON_START
 * handler expects queryState to be assigned beforehand. The ON_STOP handler detaches change
 * listeners from the results and disposes the state, so a later start needs a new queryState.
 */
package com.gartedor.fitness.cms.realm

import app.core.data.state.QueryState
import app.core.data.query.QueryObservable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.realm.RealmModel
import io.realm.RealmResults

internal class RealmQueryWrapper<T : RealmModel, out AppModel> : QueryObservable<AppModel>, LifecycleObserver {

    var results: RealmResults<T>? = null

    var queryState: QueryState? = null

    override fun removeObservers() {
        TODO()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startQuery() {
        // Throws NullPointerException if queryState was not assigned before the owner started.
        val state = queryState!!
        if (results == null) {
            // A transformer needs results, which are not available at this point
            if (state.transformer != null) throw NullPointerException()
            results = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopQuery() {
        // Listeners are detached before the reference is dropped, because once results is null
        // they can no longer be removed from here.
        results?.removeAllChangeListeners()
        results = null
        queryState?.dispose()
        queryState = null
    }

    override fun observe(callback: (List<AppModel>) -> Unit) {
        TODO()
    }

    override fun observe(lifecycleOwner: LifecycleOwner, callback: (List<AppModel>) -> Unit) {
        TODO()
    }
}
