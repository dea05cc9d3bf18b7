/*
 * Manages the Realm app session. login swaps in a fresh app client after logging every known user
 * out, direct builds a realm factory for an already logged-in user, and sync streams auth state
 * while keeping a synced realm open. Login and logout listener notifications are posted to the
 * main thread.
 */
package app.remotedb

import android.os.Handler
import android.os.Looper
import app.logging3.Logger2
import app.realm.sync.FinishedListenersNotifier
import io.realm.mongodb.App
import app.realm.sync.StartedListenersNotifier
import app.realm.sync.UserNetworkTask
import io.realm.Realm
import io.realm.internal.Util
import io.realm.internal.objectstore.OsAppCredentials
import io.realm.mongodb.AppException
import io.realm.mongodb.User
import io.realm.mongodb.sync.ProgressMode
import io.realm.mongodb.sync.SyncConfiguration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class RemoteDatabaseControllerImpl(private val gsRemoteLogger: Logger2) : RemoteDatabaseController {

  private var errorListener: RemoteDatabaseController.ErrorListener? = null

  override fun direct(gsId: String): SyncRealmFactory? {
    val c = SyncRealmFactory.appClient
    val realmUser = c.osApp.currentUser()
            ?.let { User(it, c) }

    // A factory is returned only if the current user is logged in and opening its realm config
    // succeeds; any exception is logged and turns into null.
    val instance = realmUser?.takeIf { it.isLoggedIn }?.let {
      SyncRealmFactory(it, gsId).takeIf { c ->
        kotlin.runCatching {
          c.openRealm(null, gsRemoteLogger)
          gsRemoteLogger.logInfo("[Mongo] instance creation success")
          true
        }.onFailure {
          gsRemoteLogger.logErrorMessage("[Mongo] instance creation error", it.message ?: "")
        }.isSuccess
      }
    }
    if (instance != null) return instance
    gsRemoteLogger.logInfo("[Mongo] current user status" +
            "realmUser: $realmUser " +
            "and isLoggedIn = ${realmUser?.isLoggedIn}")
    return null
  }

  override fun login(jwt: String, gsId: String): SyncResult {
    Util.checkEmpty(jwt, "jwtToken")
    val credentials = OsAppCredentials.jwt(jwt)
    return try {
      // Logs all existing users out first, then replaces the shared app client and clears the
      // cached realm so nothing from the previous session is reused.
      logout()
      gsRemoteLogger.logInfo("[Mongo] login start")

      SyncRealmFactory.appClient = App(SyncRealmFactory.createAppClient())
      SyncRealmFactory.realm = null

      val tyrael = SyncRealmFactory.appClient
      val osApp = tyrael.osApp
      // An AppException thrown here is caught below and turned into a Failure instead of
      // propagating.
      val osUser = osApp.login(credentials)

      val realmUser = User(osUser, tyrael)
      Handler(Looper.getMainLooper()).post(StartedListenersNotifier(tyrael, realmUser))

      gsRemoteLogger.logInfo("[Mongo] login success")

      SyncResult.Success(SyncRealmFactory(realmUser, gsId))
    } catch (e: AppException) {
      gsRemoteLogger.logErrorMessage("[Mongo] login error", e.localizedMessage ?: "")
      SyncResult.Failure(e)
    }
  }

  override fun override(listener: RemoteDatabaseController.ErrorListener?) {
    errorListener = listener
  }

  /**
   * Auth errors reach the flow through SyncLoginCallback; the realm and the progress listener live
   * until the collector cancels, when awaitClose removes the listener and closes the realm.
   */
  override fun sync(gartedorId: String): Flow<RemoteDatabaseController.AuthState> = callbackFlow {
    val callback = SyncLoginCallback(this)
    val userSettings = direct(gartedorId)?.openRealm(callback, gsRemoteLogger)
    // Fails the flow when direct returned null or the built config is not a SyncConfiguration.
    if (userSettings !is SyncConfiguration) error("Unable to build database config!")
    val syncProgressListener = SyncProgressListener(this)
    val realm = Realm.getInstance(userSettings)
    val session = SyncRealmFactory.appClient.sync.getSession(userSettings)
    session.addDownloadProgressListener(ProgressMode.INDEFINITELY, syncProgressListener)
    awaitClose {
      session.removeProgressListener(syncProgressListener)
      realm.close()
    }
  }

  override fun logout() {
    val c = SyncRealmFactory.appClient
    val users = c.osApp.allUsers()
    users.associateByTo(HashMap<String, User>(users.size), { it.identity }, { User(it, c) })
            .forEach { (_, user) ->
              gsRemoteLogger.logInfo("[Mongo] logout")

              // Both branches run the user's network task and throw on failure; only a logged-in
              // user also has finish listeners notified on the main thread.
              if (user.isLoggedIn) {
                UserNetworkTask(user).resultOrThrow()
                val t = user.app
                Handler(Looper.getMainLooper()).post(FinishedListenersNotifier(t, user))
              } else {
                UserNetworkTask(user).resultOrThrow()
              }
            }
  }
}
