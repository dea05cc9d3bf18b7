/*
 * Wraps a call to UniversalLoginManagerImpl.finishOnce as a no-argument function that, when
 * invoked, posts the call to the given handler instead of running it on the caller's thread.
 */
package app.auth.webauth

import android.os.Handler
import app.auth.AuthenticatedUserDetails
import auth.state.AuthState
import auth.state.LoginStatus
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class PostSyncTimeoutTask(
    val handler: Handler,
    val prefs: LoginStatus,
    val syncer: AuthenticatedUserDetails,
    val realm: Realm,
    val waiter: Ref.BooleanRef,
    val ref: Ref.ObjectRef<Runnable?>,
    val scope: ProducerScope<AuthState>,
    val isSynced: Boolean
) : () -> Unit {
    override fun invoke() {
        // Posting defers the work, so invoke returns before finishOnce runs.
        handler.post {
            UniversalLoginManagerImpl.finishOnce(handler, prefs, syncer, realm, waiter, ref, scope, isSynced)
        }
    }
}
