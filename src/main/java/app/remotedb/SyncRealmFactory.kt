/*
 * Builds a synced Realm configuration for a user and partition value, caching it in companion
 * state. After the first build, every instance returns that same configuration, whatever user and
 * gsId it holds. Sync errors are logged and forwarded to the most recently supplied listener.
 */
package app.remotedb

import app.remotedb.RemoteDatabaseController.ErrorListener
import app.logging3.Logger2
import com.gartedor.fitness.common.api.AppConfiguration
import com.gartedor.fitness.common.db.FitnessRealmModule
import io.realm.RealmConfiguration
import io.realm.log.RealmLog
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration as RealmAppConfiguration
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration
import io.realm.mongodb.sync.SyncSession

class SyncRealmFactory(private val user: User, private val gsId: String) : RealmFactory {

    override fun openRealm(authErrorHandler: ErrorListener?, gsRemoteLogger: Logger2): RealmConfiguration {
        // This runs before the cache check, so reusing the cached configuration still replaces the
        // shared listener; the latest caller receives sync errors.
        Companion.authErrorHandler = authErrorHandler
        if (realm == null) {
            var config = SyncConfiguration.Builder(user, gsId)
                .modules(FitnessRealmModule())
                .allowWritesOnUiThread(true)
                .errorHandler(syncErrorHandler)
                .build()

            realm = config
        }

        // Not null here, because the branch above assigns it whenever it was null.
        return realm!!
    }

    companion object {
        /**
         * Sync errors are logged and passed to the stored authErrorHandler.
         */
        val syncErrorHandler = SyncSession.ErrorHandler { _, error ->
            RealmLog.error(error, "Sync error")
            authErrorHandler?.onError(error.errorMessage)
        }

        var authErrorHandler: ErrorListener? = null

        /**
         * Created when the companion is first initialised, from the configured endpoint.
         */
        var appClient: App = App(createAppClient())

        var realm: RealmConfiguration? = null

        fun createAppClient(): RealmAppConfiguration {
            val appId = AppConfiguration.mongoApiEndpoint
            return RealmAppConfiguration.Builder(appId).build()
        }
    }
}
