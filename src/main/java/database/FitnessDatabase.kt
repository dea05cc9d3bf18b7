package database

import app.remotedb.SyncRealmFactory
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The user's data realm. realm()/getRealm() hand out one instance per FitnessDatabase and thread (a
 * realm instance belongs to the thread that opened it, as Realm.getInstance gives it), opened on
 * first use and shut by close() on that thread; newRealm()/openRealm() open a further instance the caller closes.
 * Without a configuration the signed-in user's realm configuration (SyncRealmFactory, once the
 * database login has opened it) is used, else the default one.
 */
class FitnessDatabase(private val configuration: RealmConfiguration? = null) {

    private val opened = ThreadLocal<Realm?>()

    @get:JvmName("realmProperty")
    val realm: Realm
        get() = realm()

    fun realm(): Realm {
        val current = opened.get()
        if (current != null && !current.isClosed) {
            return current
        }
        return newRealm().also { opened.set(it) }
    }

    fun getRealm(): Realm = realm()

    fun newRealm(): Realm =
        (configuration ?: SyncRealmFactory.realm)?.let { Realm.getInstance(it) } ?: Realm.getDefaultInstance()

    fun openRealm(): Realm = newRealm()

    fun close() {
        opened.get()?.takeIf { !it.isClosed }?.close()
        opened.remove()
    }
}
