package database

import app.remotedb.SyncRealmFactory
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The user's data realm. realm()/getRealm() hand out one instance per FitnessDatabase, opened on
 * first use and shut by close(); newRealm()/openRealm() open a further instance the caller closes.
 * Without a configuration the signed-in user's realm configuration (SyncRealmFactory, once the
 * database login has opened it) is used, else the default one.
 */
class FitnessDatabase(private val configuration: RealmConfiguration? = null) {

    private var opened: Realm? = null

    @get:JvmName("realmProperty")
    val realm: Realm
        get() = realm()

    fun realm(): Realm {
        val current = opened
        if (current != null && !current.isClosed) {
            return current
        }
        return newRealm().also { opened = it }
    }

    fun getRealm(): Realm = realm()

    fun newRealm(): Realm =
        (configuration ?: SyncRealmFactory.realm)?.let { Realm.getInstance(it) } ?: Realm.getDefaultInstance()

    fun openRealm(): Realm = newRealm()

    fun close() {
        opened?.takeIf { !it.isClosed }?.close()
        opened = null
    }
}
