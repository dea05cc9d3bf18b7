package database

import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The user's data realm. realm()/getRealm() hand out one instance per FitnessDatabase, opened on
 * first use and shut by close(); newRealm()/openRealm() open a further instance the caller closes.
 * Without a configuration the default one (set when the user's realm is set up) is used.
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

    fun newRealm(): Realm = configuration?.let { Realm.getInstance(it) } ?: Realm.getDefaultInstance()

    fun openRealm(): Realm = newRealm()

    fun close() {
        opened?.takeIf { !it.isClosed }?.close()
        opened = null
    }
}
