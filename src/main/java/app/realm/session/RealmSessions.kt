package app.realm.session

import io.realm.Realm
import io.realm.mongodb.sync.SyncConfiguration
import io.realm.mongodb.sync.SyncSession

object RealmSessions {

    /** The sync session of [realm], found through the app of the user its configuration names. */
    @JvmStatic
    fun of(realm: Realm): SyncSession {
        val config = realm.configuration as SyncConfiguration
        return config.user.app.sync.getSession(config)
    }
}
