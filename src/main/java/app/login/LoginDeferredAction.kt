/*
 * Serves as the callback passed to SyncWaiter.waitForSync. Invoking it does not call completeLogin
 * directly; it posts that call to the login handler. This keeps the sync path on the same thread
 * as LoginTimeoutTask, so the shared completed flag and timeout reference are only touched from
 * one thread.
 */
package app.login

import android.os.Handler
import app.auth.AuthenticatedUserDetails
import auth.state.AuthState
import auth.state.LoginStatus
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class LoginDeferredAction(
    val handler: Handler,
    val result: LoginStatus,
    val user: AuthenticatedUserDetails,
    val viewModel: AuthenticationViewModel,
    val realm: Realm,
    val completedFlag: Ref.BooleanRef,
    val timeoutTaskRef: Ref.ObjectRef<Runnable>,
    val resultChannel: ProducerScope<AuthState>
) : () -> Unit {
    override fun invoke() {
        handler.post(Runnable {
            AuthenticationViewModel.completeLogin(
                handler,
                result,
                user,
                viewModel,
                realm,
                completedFlag,
                timeoutTaskRef,
                resultChannel
            )
        })
    }
}
