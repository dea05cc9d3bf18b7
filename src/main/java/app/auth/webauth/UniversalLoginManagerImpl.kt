/*
 * Bridges the web login flow to a Flow of AuthState values. startCoroutine wraps a
 * WebAuthStartCoroutine in a channelFlow, so each collection starts a new login and emits states
 * through that channel until the collector stops. The shared scope runs background work that
 * outlives a single call, and its SupervisorJob keeps one failed child from cancelling the others.
 * finishOnce is the single exit for the post-login sync wait: the shared flag lets only the first
 * caller proceed, and that caller cancels any pending runnable, closes both Realm handles and
 * sends the final status.
 */
package app.auth.webauth

import android.content.Context
import android.os.Handler
import analytics.EventTracker
import app.auth.AccessTokenManager
import app.auth.AuthenticatedUserDetails
import app.auth.UserController
import app.auth2.AuthenticationRepository
import app.auth2.SessionStore
import app.logging3.Logger2
import app.remotedb.RemoteDatabaseController
import auth.state.AuthState
import auth.state.LoginStatus
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import login.UniversalLoginManager

class UniversalLoginManagerImpl(
    val authenticationRepository: AuthenticationRepository,
    val userRepo: UserController,
    val analytics: EventTracker,
    val realmController: RemoteDatabaseController,
    val gsRemoteLogger: Logger2,
    accessTokenManager: AccessTokenManager
) : UniversalLoginManager {

    /**
     * The constructor argument is exposed through the SessionStore type, which is what the login
     * callbacks use to save and clear the session.
     */
    val accessTokenManager: SessionStore = accessTokenManager

    val scope = CoroutineScope(SupervisorJob())

    override fun startCoroutine(context: Context, loginEmail: String, isRegister: Boolean): Flow<AuthState> =
        channelFlow { WebAuthStartCoroutine(this@UniversalLoginManagerImpl, loginEmail, context, isRegister)(this) }

    /**
     * The context is unused; only the reason is passed to the user controller.
     */
    override fun logout(context: Context, reason: String) {
        userRepo.logOut(reason)
    }

    companion object {

        fun finishOnce(
            handler: Handler,
            loginStatus: LoginStatus,
            authenticatedUserDetails: AuthenticatedUserDetails,
            realm: Realm,
            isFinished: Ref.BooleanRef,
            runnableRef: Ref.ObjectRef<Runnable?>,
            channel: ProducerScope<AuthState>,
            emailEqualsVerifiedEmail: Boolean
        ) {
            // Run this block of code only once.
            if (isFinished.element) return
            // Removing the stored runnable stops it from running later, and setting the flag makes
            // any later call return at the check above.
            runnableRef.element?.let { handler.removeCallbacks(it) }
            isFinished.element = true
            val realmRepository =
                authenticatedUserDetails.dbProvider.createRepository()
            // The repository is opened only to read this value and is closed right away, before
            // the Realm instance passed in is closed too.
            val isLoggedIn = realmRepository.isFirstLaunch()
            realmRepository.close()
            realm.close()
            // trySend does not suspend; if the channel is already closed the status is dropped
            // instead of throwing.
            channel.trySend(
                AuthState.StatusUpdate(
                    isLoggedIn,
                    emailEqualsVerifiedEmail,
                    loginStatus
                )
            )
        }
    }
}
