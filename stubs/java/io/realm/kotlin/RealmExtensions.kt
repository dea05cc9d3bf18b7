// Stand-in for io.realm:realm-android-kotlin-extensions (the extensions the app calls), over the in-memory Realm stand-in.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

inline fun <reified T : RealmModel> Realm.createObject(): T = this.createObject(T::class.java)

inline fun <reified T : RealmModel> Realm.createObject(primaryKeyValue: Any?): T =
    this.createObject(T::class.java, primaryKeyValue)

/**
 * Runs the transaction on [context] (Realm's write executor by default) with a Realm instance of its own, and
 * suspends until it is committed.
 */
suspend fun Realm.executeTransactionAwait(
    context: CoroutineContext = Realm.WRITE_EXECUTOR.asCoroutineDispatcher(),
    transaction: (realm: Realm) -> Unit
) {
    val configuration = this.configuration
    withContext(context) {
        Realm.getInstance(configuration).use { coroutineRealm ->
            ensureActive()
            coroutineRealm.executeTransaction { transaction(it) }
        }
    }
}
