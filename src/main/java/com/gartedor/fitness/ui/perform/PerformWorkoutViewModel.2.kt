package com.gartedor.fitness.ui.perform

import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Starts an async findFirst query and suspends until the result has been loaded.
private suspend fun <T : RealmObject, S : RealmQuery<T>> S.findFirstAwait(): T {
    return suspendCancellableCoroutine { cont ->
        val result: T = this.findFirstAsync()
        result.addChangeListener(object : RealmChangeListener<T> {
            override fun onChange(t: T) {
                // Removed before resuming, so later changes to the object never resume the
                // continuation a second time.
                result.removeChangeListener(this)
                cont.resume(t)
            }
        })
    }
}
