/*
 * Runs one web login attempt and reports its progress as AuthState values on the given producer
 * channel. invoke registers a LoginCallback with the authentication repository, then suspends in
 * awaitClose until the collector goes away, at which point the same callback is unregistered. On
 * an error the failure is logged for three types, sent, and the session cleared. On a login the
 * session is saved and the remote database login runs on a background dispatcher. If that
 * succeeds, the signed-in user is stored and the code moves to the main thread to wait for sync,
 * racing a ten-second timeout against the sync waiter.
 */
package app.auth.webauth

import android.content.Context
import android.os.Handler
import app.auth2.LoginCallback
import app.remotedb.SyncResult
import app.remotedb.SyncWaiter
import auth.state.AuthError
import auth.state.AuthErrorType
import auth.state.AuthState
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WebAuthStartCoroutine(
    private val manager: UniversalLoginManagerImpl,
    private val loginEmail: String,
    private val context: Context,
    private val forceLogin: Boolean
) {
    suspend operator fun invoke(channel: ProducerScope<AuthState>) {
        var callback: LoginCallback? = null
        callback = object : LoginCallback {
            override fun onError(error: AuthError) {
                when (error.type) {
                    // Only these three types are logged remotely; every other type skips logging
                    // but still reaches the failure send and session clear below.
                    AuthErrorType.Unknown -> manager.gsRemoteLogger.logErrorMessage(
                        "[Auth0] create account unknown error",
                        error.toString()
                    )
                    AuthErrorType.RateLimited -> manager.gsRemoteLogger.logErrorMessage(
                        "[Auth0] rate limited",
                        error.toString()
                    )
                    AuthErrorType.IncorrectCredentials -> manager.gsRemoteLogger.logErrorMessage(
                        "[Auth0] request error",
                        error.toString()
                    )
                    else -> Unit
                }
                channel.trySend(AuthState.Failure(error))
                manager.accessTokenManager.clearSession()
            }

            override fun onLogin(credentials: UserCredentials, userProfile: UserProfile) {
                // The session is saved before the remote database login, so it is already stored
                // if that login fails; the failure branch then logs the user out instead of
                // clearing it.
                manager.accessTokenManager.saveSession(
                    userProfile.gartedorId,
                    credentials.expiresAt
                )
                // This runs on manager.scope rather than the flow's own scope, so it is not
                // cancelled when the collector stops; sends after the channel closes are simply
                // dropped by trySend.
                manager.scope.launch(Dispatchers.Default) {
                    val realmResult = manager.realmController.login(
                        credentials.idToken,
                        userProfile.gartedorId
                    )

                    when (realmResult) {
                        is SyncResult.Success -> {
                            val loginStatus = manager.userRepo.setSignedInUser(
                                userProfile,
                                credentials,
                                realmResult.user,
                                manager.accessTokenManager
                            )

                            manager.analytics.trackUserLogin()
                            // User details are read on the main thread; if none are present yet, a
                            // status with isLoggedIn true is sent and the whole sync wait is
                            // skipped.
                            manager.scope.launch(Dispatchers.Main) {
                                val userDetails = manager.userRepo.userLiveData.value
                                val userEmail = userDetails?.profile?.email
                                val emailEqualsVerifiedEmail = loginEmail == userEmail
                                val authenticatedUserDetails = userDetails ?: run {
                                    channel.trySend(
                                        AuthState.StatusUpdate(
                                            isVerified = emailEqualsVerifiedEmail,
                                            isLoggedIn = true,
                                            loginStatus = loginStatus
                                        )
                                    )
                                    return@launch
                                }
                                val authProvider = authenticatedUserDetails.dbProvider
                                val realmConfig = authProvider.dbUser.openRealm(
                                    authProvider.authErrorHandler,
                                    authProvider.gsRemoteLogger
                                )
                                // This one Realm instance backs the sync waiter and is handed to
                                // both the timeout runnable and the sync task.
                                val realm = Realm.getInstance(realmConfig)

                                // The same flag and runnable reference go to both the timeout
                                // runnable and the sync task, matching the finishOnce parameters
                                // that stop a second finish.
                                val runnableRef = Ref.ObjectRef<Runnable?>()
                                val isFinished = Ref.BooleanRef()

                                // A no-argument Handler binds to the current thread's looper,
                                // which is the main thread here because of Dispatchers.Main.
                                val handler = Handler()
                                val waiter = SyncWaiter(realm)

                                // Finishes the login if the sync does not complete in time.
                                val timeoutRunnable = SyncTimeoutRunnable(
                                    manager, isFinished, runnableRef, authenticatedUserDetails,
                                    realm, channel, emailEqualsVerifiedEmail, loginStatus, handler
                                )
                                // The runnable is stored before posting so a finishing path can
                                // remove it from the handler.
                                runnableRef.element = timeoutRunnable

                                // 10000 ms gives sync ten seconds; the waiter starts only after
                                // the timeout is posted.
                                handler.postDelayed(timeoutRunnable, 10000L)
                                waiter.waitForSync(
                                    PostSyncTimeoutTask(
                                        handler, loginStatus, authenticatedUserDetails, realm,
                                        isFinished, runnableRef, channel, emailEqualsVerifiedEmail
                                    )
                                )
                            }
                        }
                        is SyncResult.Failure -> {
                            // A null error message becomes an empty string for the log, while the
                            // logout reason below concatenates the raw value.
                            val msg = realmResult.exception.errorMessage ?: ""
                            manager.gsRemoteLogger.logErrorMessage(
                                "[Realm] realm is offline",
                                msg
                            )
                            // This launch is a child of the current coroutine and runs the logout
                            // on the main thread; the failure is sent without waiting for it.
                            launch(Dispatchers.Main) {
                                manager.userRepo.logOut("[Realm] realm is offline " + realmResult.exception.errorMessage)
                            }
                            channel.trySend(AuthState.Failure(AuthError(AuthErrorType.MongoError)))
                        }
                    }
                }
            }
        }
        // The callback is registered before awaitClose, so it stays active for the whole
        // collection.
        manager.authenticationRepository.startWebAuth0(
            context,
            forceLogin,
            callback
        )
        // awaitClose holds the channelFlow open until the collector cancels, then removes the same
        // callback that was registered.
        channel.awaitClose { manager.authenticationRepository.stopWebAuth0(callback) }
    }

}
