/*
 * Drives an email and password login and reports its progress as AuthState values sent to a
 * producer channel. run starts the login with a LoginListener and keeps the producer open until
 * the channel closes. On success the listener saves the session and logs into the remote database
 * on a background dispatcher. A signed-in user then waits on the main thread for the user database
 * to sync, with a 10-second cap, before completeLogin sends the final StatusUpdate. Login errors
 * and remote-database failures are sent as AuthState.Failure.
 */
package app.login

import android.os.Handler
import androidx.lifecycle.viewModelScope
import app.auth2.LoginCallback
import app.remotedb.SyncResult
import app.remotedb.SyncWaiter
import ui.helpers.ViewInflater
import auth.state.AuthError
import auth.state.AuthError.AuthErrorType
import auth.state.AuthState
import auth.state.LoginStatus
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import io.realm.Realm
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LoginCoroutine(
    val rememberMe: Boolean,
    val viewModel: AuthenticationViewModel,
    val email: String,
    val password: String
) {
    suspend fun run(resultChannel: ProducerScope<AuthState>) {
        // Despite its name, this reference holds the listener, and ClearTimeoutTaskAction nulls it
        // once the channel closes.
        val timeoutTaskRef = Ref.ObjectRef<Any?>()
        val loginListener = LoginListener(rememberMe, viewModel, resultChannel)
        timeoutTaskRef.element = loginListener
        viewModel.loginRepository.login(
                email.lowercase(Locale.ROOT).trim(), password.trim(), loginListener
            )
        // Suspends until the channel is closed or cancelled, which keeps it open for the
        // listener's later trySend calls.
        resultChannel.awaitClose(ClearTimeoutTaskAction(timeoutTaskRef))
    }

    class LoginListener(
        val rememberMe: Boolean,
        val viewModel: AuthenticationViewModel,
        val resultChannel: ProducerScope<AuthState>
    ) : LoginCallback {
        override fun onSuccess(credentials: UserCredentials, userProfile: UserProfile) {
            // rememberMe is the condition under which the profile's id is marked as migrated.
            ViewInflater.runIf(rememberMe) { viewModel.migrationUseCase.migrationRepository.markMigrated(userProfile.gartedorId) }
            // The session is stored before the database login starts, and setSignedInUser later
            // receives this same accessTokenManager.
            viewModel.accessTokenManager.saveSession(
                userProfile.gartedorId,
                credentials.expiresAt
            )
            // Moves the remote-database login onto Dispatchers.Default. The launched coroutine's
            // own scope is passed in so the offline logging can start as its child.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                AuthSuccessCoroutine(viewModel, credentials, userProfile, resultChannel).run(this)
            }
        }

        override fun onError(error: AuthError) {
            // Only these three error types are logged remotely, each with its own tag. Every
            // error, logged or not, is still sent as a Failure below.
            when (error.type) {
                AuthErrorType.Unknown -> {
                    viewModel.gsRemoteLogger.logErrorMessage(
                        "[Auth0] create account unknown error",
                        error.toString()
                    )
                }
                AuthErrorType.RateLimited -> {
                    viewModel.gsRemoteLogger.logErrorMessage(
                        "[Auth0] rate limited",
                        error.toString()
                    )
                }
                AuthErrorType.IncorrectCredentials -> {
                    viewModel.gsRemoteLogger.logErrorMessage(
                        "[Auth0] request error",
                        error.toString()
                    )
                }
                else -> {}
            }
            resultChannel.trySend(AuthState.Failure(error))
            // The failure is sent first, and only then is the session cleared.
            viewModel.accessTokenManager.clearSession()
        }

        class AuthSuccessCoroutine(
            val viewModel: AuthenticationViewModel,
            val userCredentials: UserCredentials,
            val userDetails: UserProfile,
            val resultChannel: ProducerScope<AuthState>
        ) {
            suspend fun run(scope: CoroutineScope) {
                val syncResult =
                    viewModel.realmController.login(userCredentials.idToken, userDetails.gartedorId)
                // Success returns early, because the final state arrives later from the sync wait,
                // so only a Failure reaches the trySend at the end.
                val result = when (syncResult) {
                    is SyncResult.Success -> {
                        val loginStatus = viewModel.userRepo.setSignedInUser(
                            userDetails,
                            userCredentials,
                            syncResult.user,
                            viewModel.accessTokenManager
                        )
                        viewModel.analytics.trackUserLogin()
                        // Runs on Main because RealmSyncWaitCoroutine creates a Handler with no
                        // looper argument, which needs the current thread to have a looper.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            RealmSyncWaitCoroutine(viewModel, resultChannel, loginStatus).run()
                        }
                        return
                    }
                    is SyncResult.Failure -> {
                        viewModel.gsRemoteLogger.logErrorMessage(
                            "[Realm] realm is offline",
                            syncResult.exception.errorMessage ?: ""
                        )
                        scope.launch(Dispatchers.Main) {
                            RealmOfflineLogCoroutine(viewModel, syncResult).run()
                        }
                        // A database login failure is reported to the caller as a MongoError
                        // authentication failure.
                        AuthState.Failure(AuthError(AuthErrorType.MongoError))
                    }
                }
                resultChannel.trySend(result)
            }

            class RealmOfflineLogCoroutine(
                val viewModel: AuthenticationViewModel,
                val result: SyncResult
            ) {
                suspend fun run() {
                    viewModel.userRepo.onError(
                        "[Realm] realm is offline ${(result as SyncResult.Failure).exception.errorMessage}"
                    )
                }
            }

            class RealmSyncWaitCoroutine(
                val viewModel: AuthenticationViewModel,
                val resultChannel: ProducerScope<AuthState>,
                val loginStatus: LoginStatus
            ) {
                suspend fun run() {
                    val authenticatedUserDetails = viewModel.userRepo.userLiveData.value
                    // With no signed-in user, the state is sent at once with the first-launch flag
                    // set to true and no sync wait.
                    if (authenticatedUserDetails == null) {
                        resultChannel.trySend(AuthState.StatusUpdate(true, false, loginStatus))
                        return
                    }
                    val dbProvider = authenticatedUserDetails.dbProvider
                    val dbUser = dbProvider.dbUser
                    val authErrorHandler = dbProvider.authErrorHandler
                    val logger = dbProvider.gsRemoteLogger
                    val realmConfiguration = dbUser.openRealm(authErrorHandler, logger)
                    // This realm is passed to both completion paths, and completeLogin closes it.
                    val realm = Realm.getInstance(realmConfiguration)
                    val completedFlag = Ref.BooleanRef()
                    // Bound to the main looper, since this coroutine runs on Dispatchers.Main; the
                    // timeout task and the posted sync completion both execute here.
                    val handler = Handler()
                    val timeoutTaskRef = Ref.ObjectRef<Runnable>()
                    val syncWaiter = SyncWaiter(realm)
                    val timeoutTask = LoginTimeoutTask(
                        handler,
                        loginStatus,
                        authenticatedUserDetails,
                        viewModel,
                        realm,
                        completedFlag,
                        timeoutTaskRef,
                        resultChannel
                    )
                    // Stored so that a sync completion can cancel this task through completeLogin.
                    timeoutTaskRef.element = timeoutTask
                    // Finish the login anyway if the sync has not completed within 10 seconds.
                    handler.postDelayed(timeoutTask, 10000L)
                    // LoginDeferredAction posts the completion back onto handler, which keeps it
                    // on the same thread as the timeout task.
                    syncWaiter.waitForSync(
                        LoginDeferredAction(
                            handler,
                            loginStatus,
                            authenticatedUserDetails,
                            viewModel,
                            realm,
                            completedFlag,
                            timeoutTaskRef,
                            resultChannel
                        )
                    )
                }
            }
        }
    }
}
