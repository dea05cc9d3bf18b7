/*
 * A Runnable that reports a timeout while waiting for the user preference database to sync through
 * the owner's remote logger, then calls UniversalLoginManagerImpl.finishOnce.
 */
package app.auth.webauth

import android.os.Handler
import app.auth.AuthenticatedUserDetails
import auth.state.AuthState
import auth.state.LoginStatus
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class SyncTimeoutRunnable(
    val owner: UniversalLoginManagerImpl,
    val waiter: Ref.BooleanRef,
    val ref: Ref.ObjectRef<Runnable?>, 
    val syncer: AuthenticatedUserDetails, 
    val realm: Realm, 
    val scope: ProducerScope<AuthState>, 
    val isSynced: Boolean, 
    val prefs: LoginStatus, 
    val handler: Handler
) : Runnable {
    override fun run() {
        
        owner.gsRemoteLogger.logErrorMessage("[Realm] metadata error", "Timed out waiting for user preference DB to sync")
        // Unlike PostSyncTimeoutTask, this calls finishOnce directly on whatever thread runs the
        // Runnable, without posting to the handler.
        UniversalLoginManagerImpl.finishOnce(handler, prefs, syncer, realm, waiter, ref, scope, isSynced)
    }
}
