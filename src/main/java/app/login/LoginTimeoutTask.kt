/*
 * Posted with a 10-second delay while the login waits for the user database to sync. When it
 * fires, it logs a metadata timeout and finishes the login through completeLogin with the same
 * shared state. If the sync callback has already completed the login, completeLogin returns at
 * once.
 */
package app.login

import android.os.Handler
import app.auth.AuthenticatedUserDetails
import auth.state.AuthState
import auth.state.LoginStatus
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class LoginTimeoutTask(
    val handler: Handler,
    val result: LoginStatus,
    val user: AuthenticatedUserDetails,
    val viewModel: AuthenticationViewModel,
    val realm: Realm,
    val completedFlag: Ref.BooleanRef,
    val timeoutTaskRef: Ref.ObjectRef<Runnable>,
    val resultChannel: ProducerScope<AuthState>
) : Runnable {
    override fun run() {
        // The message is logged before completeLogin's once-only check. A sync that completes
        // first removes this task from the handler, so that check rarely stops it.
        viewModel.gsRemoteLogger.logErrorMessage(
            "[Realm] metadata error",
            "Timed out waiting for user preference DB to sync"
        )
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
    }
}
