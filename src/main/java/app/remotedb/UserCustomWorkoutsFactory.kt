/*
 * Opens a Realm configuration through the supplied factory, passing the stored error listener and
 * logger. It wraps the result with the user id in a UserSettingsStore.
 */
package app.remotedb

import app.remotedb.RemoteDatabaseController.ErrorListener
import app.logging3.Logger2

class UserCustomWorkoutsFactory(
    private val userId: String,
    val dbUser: RealmFactory,
    val gsRemoteLogger: Logger2,
    val authErrorHandler: ErrorListener
) {

    val cache = ListenerRegistry()

    fun createRepository(): UserSettingsStore {
        // Each call goes back to the factory. With SyncRealmFactory, the configuration is built
        // once and then reused.
        val dbUserRealm = dbUser.openRealm(authErrorHandler, gsRemoteLogger)
        return UserSettingsStore(dbUserRealm, userId)
    }
}
