/*
 * Lazily opens and caches the user's fitness realm and settings store from a factory, and relays
 * database-user changes to sync listeners that it holds only weakly. The manager registers itself
 * with the factory's cache on construction, and closeRealms drops the cached realms so the next
 * getter reopens them.
 */
package app.remotedb

import app.auth.AuthStateRegistry
import io.realm.Realm
import java.lang.ref.WeakReference

class RealmManager constructor(private val provider: UserCustomWorkoutsFactory) : RealmSyncListener {

  private val listenerRegistry = ListenerRegistry()
  private var realm: Realm? = null
  private var userSettings: UserSettingsStore? = null
  private var realmUserSettings: Realm? = null

  init {
    provider.cache.apply { listeners.add(WeakReference(this@RealmManager)) }
  }

  fun addSyncListener(listener: RealmSyncListener) {
    listenerRegistry.listeners.add(WeakReference(listener))
  }

  fun removeSyncListener(listener: RealmSyncListener) {
    // Also prunes entries whose listener has been collected, besides the one being removed.
    listenerRegistry.listeners.removeAll { it.get() == null || it.get() === listener }
  }

  override fun onDatabaseUserChanged() {
    listenerRegistry.listeners.mapNotNull { it.get() }.forEach { it.onDatabaseUserChanged() }
  }

  fun getRealm(): Realm {
    if (realm == null) {
      val override = provider.authErrorHandler
      val user = provider.dbUser
      val logger = provider.gsRemoteLogger
      // Built once per open; until closeRealms runs, later calls return the same instance.
      val config = user.openRealm(override, logger)
      realm = Realm.getInstance(config)
    }
    return realm!!
  }

  /** The user's fitness realm: the one getRealm opens. */
  fun getFitnessRealm(): Realm = getRealm()

  fun getUserSettings(): AuthStateRegistry {
    var settings = userSettings
    if (settings == null) {
      settings = provider.createRepository()
      userSettings = settings
    }
    return settings
  }

  /** Closes the realms this manager opened; the next get opens them again. */
  fun closeRealms() {
    realm?.close()
    realm = null
    realmUserSettings?.close()
    realmUserSettings = null
  }
}
