package app.remotedb

import app.remotedb.RemoteDatabaseController.ErrorListener
import app.logging3.Logger2

class UserCustomWorkoutsFactory(
    private val userId: String,
    private val dbUser: RealmFactory,
    private val gsRemoteLogger: Logger2,
    private val authErrorHandler: ErrorListener
) {

    private val cache = ListenerRegistry<UserSettingsStore>()

    /**
     * Each call builds a new store; dbUser decides whether the configuration is reused.
     */
    fun createRepository(): UserSettingsStore {
        val dbUserRealm = dbUser.openRealm(authErrorHandler, gsRemoteLogger)
        return UserSettingsStore(dbUserRealm, userId)
    }
}
