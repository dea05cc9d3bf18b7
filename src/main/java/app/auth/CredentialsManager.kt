/*
 * Holds the current user credentials and refreshes them through an authentication repository when
 * they are close to expiry or when a loading listener asks. Callers wait in pendingCallbacks, and
 * only one refresh runs at a time, so the refresh in flight answers everyone queued. On success it
 * saves the session, replaces the stored credentials and notifies the session listener. On any
 * error it clears the session and answers the queue with the old credentials. Both outcomes empty
 * the queue and reset the in-progress flag, so the next request can start a fresh refresh.
 */
package app.auth

import app.auth.AuthRequests.RequestCallback
import app.auth.AuthRequests.UserSessionListener
import app.auth2.AuthenticationRepository
import app.auth2.LoginCallback
import app.auth2.SessionStore
import app.logging3.Logger2
import app.ui.main.LoadingStateListener
import auth.state.AuthError
import auth.state.AuthError.AuthErrorType
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.common.api.AppConfiguration
import java.lang.ref.WeakReference
import java.util.Date

@Suppress("KotlinConstantConditions")
class CredentialsManager(
    latestCredentials: UserCredentials,
    gsRemoteLogger: Logger2,
    private val accessTokenManager: SessionStore,
) : AuthRequests {

    /**
     * Replaced only after a successful refresh. Error paths leave it unchanged, so callers then
     * receive the previous credentials.
     */
    private var credentials: UserCredentials = latestCredentials
    private val tokenClient: AuthenticationRepository
    /**
     * Set while a refresh call is outstanding. It is cleared by deliverResult or the MFA branch
     * before any callback runs.
     */
    private var refreshInProgress: Boolean = false
    var credentialsListener: UserSessionListener? = null
    private val remoteLogger: Logger2 = gsRemoteLogger

    /**
     * requestSignIn adds entries that hold only a weak credential callback. setAuthListener adds
     * entries that hold only a loading listener.
     */
    private val pendingCallbacks: ArrayList<RequestCallback> = arrayListOf()

    // Keeps queued credential callbacks reachable until they are answered.
    private val heldCallbacks: ArrayList<CredentialsCallbackImpl> = arrayListOf()


    init {
        val appEnvironment =
            AppConfiguration.environment
        val context = MainApp.getInstance()
        tokenClient = AuthenticationRepository(context, appEnvironment)
    }

    fun getCredentials(): UserCredentials {
        return credentials
    }


    /**
     * Snapshots and empties both queues and clears the flag before answering anyone. A callback
     * that calls requestSignIn again therefore lands in a new queue and can start a new refresh,
     * instead of being wiped by this pass.
     */
    private fun deliverResult(credentials: UserCredentials?, profile: UserProfile?) {
        val callbacksCopy = pendingCallbacks.toList()
        val heldCopy = heldCallbacks.toList()
        refreshInProgress = false
        pendingCallbacks.clear()
        heldCallbacks.clear()

        // A null argument from the error path keeps the stored credentials. Otherwise a fresh
        // UserCredentials copy of the same fields is stored.
        credentials?.let {
            this.credentials = UserCredentials(
                accessToken = it.accessToken,
                type = it.type,
                idToken = it.idToken,
                refreshToken = it.refreshToken,
                expiresAt = it.expiresAt,
                scope = it.scope
            )
        }
        val auth = this.credentials


        // The session listener hears only about a full success that carries both credentials and
        // profile.
        if (credentials != null && profile != null) {
            credentialsListener?.onUserSignedIn(credentials, profile)
        }



        for (callback in callbacksCopy) {
            val listener = callback.credential
            // Credential callbacks are held weakly in the queue and kept reachable by heldCopy
            // until answered.
            listener?.let {
                val credentialsListener = it.get()
                credentialsListener?.onCredentials(auth)
            }
            // Loading listeners get onSuccess when a profile arrived and onResult(false) when it
            // did not.
            callback.profile?.let {
                if (profile != null)
                    it.onSuccess()
                else
                it.onResult(false)
            }
        }
        heldCopy.size
    }


    /**
     * Example: an expiry 30 minutes away gives 1800 seconds, which is under 3600, so the callback
     * is queued and a refresh starts. An expiry 2 hours away gives 7200, and the current
     * credentials are returned at once. A null expiry counts as 0, which is far in the past, so it
     * always refreshes.
     */
    override fun requestSignIn(callback: CredentialsCallbackImpl) {
        val expires_at: Long = credentials.expiresAt?.time ?: 0L
        val refreshToken = credentials.refreshToken
        val expire_at_sec = (expires_at - Date().time) / 1000
        // If less than a hour, refresh.
        if (expire_at_sec < 3600) {

            credentials.toString()

            // Queued even if a refresh is already running. refreshToken then returns early, and
            // the running refresh answers this callback too.
            pendingCallbacks.add(RequestCallback(WeakReference(callback), null))
            heldCallbacks.add(callback)
            refreshToken(refreshToken)
        } else {
            callback.onCredentials(credentials)
        }
    }


    override fun setAuthListener(listener: LoadingStateListener) {
        // With a valid session the listener waits for a refresh. Otherwise it is told onSuccess at
        // once and no refresh runs.
        if (accessTokenManager.isSessionValid()) {
            pendingCallbacks.add(RequestCallback(null, listener))
            refreshToken(credentials.refreshToken)

        } else {
            listener.onSuccess()
        }
    }

    fun refreshToken(refreshToken: String) {
        // Drops any call made while a refresh is in flight, along with that call's token argument.
        if (refreshInProgress) {
            return
        }
        refreshInProgress = true
        val credentialsManager = this
        remoteLogger.logInfo("[Auth0] Refresh token attempt started")
        tokenClient.refreshToken(refreshToken, object : LoginCallback {
            override fun onError(error: AuthError) {
                error.toString()
                remoteLogger.logErrorMessage("[Auth0] Failed to refresh token",error.toString())
                // Cleared for every error type, before the queue is answered.
                credentialsManager.accessTokenManager.clearSession()
                when (error.type) {
                    AuthErrorType.IncorrectCredentials,
                    AuthErrorType.InvalidServerResponse,
                    AuthErrorType.NoInternet,
                    AuthErrorType.RateLimited,
                    AuthErrorType.MongoError,
                    AuthErrorType.Unknown -> credentialsManager.deliverResult(null, null)

                    // MFA skips deliverResult; loading listeners get onResult(true) and the queue
                    // is cleared, with credential callbacks given the previous credentials.
                    AuthErrorType.MfaRequired -> {
                        val callbacksCopy = credentialsManager.pendingCallbacks.toList()
                        val heldCopy = credentialsManager.heldCallbacks.toList()
                        credentialsManager.refreshInProgress = false
                        credentialsManager.pendingCallbacks.clear()
                        credentialsManager.heldCallbacks.clear()
                        for (callback in callbacksCopy) {
                            callback.credential?.get()?.onCredentials(credentialsManager.credentials)
                            callback.profile?.onResult(true)
                        }
                        heldCopy.size
                    }

                }

                // The refresh token itself is never sent to the remote log.
                when (error.type) {
                    AuthErrorType.IncorrectCredentials -> {
                        // Incorrect credentials are logged with a fixed status code of 999, no
                        // error code and empty attributes.
                        remoteLogger.logException(
                                "Renew token failed", error.details, mapOf(
                                "attributes.refresh_token" to "<redacted>",
                                "attributes.error_status_code" to 999,
                                "attributes.error_message" to (error.details?.message ?: ""),
                                "attributes.error_attributes" to "[]"

                        ),)
                    }

                    AuthErrorType.InvalidServerResponse,
                    AuthErrorType.NoInternet,
                    AuthErrorType.MfaRequired,
                    AuthErrorType.RateLimited,
                    AuthErrorType.MongoError,
                    AuthErrorType.Unknown -> {
                        remoteLogger.logException(
                            "Renew token failed",
                            error.details,
                            mapOf(
                                "attributes.refresh_token" to "<redacted>",
                                "attributes.error_status_code" to (error.details?.statusCode ?: 0),
                                "attributes.error_code" to (error.details?.code ?: ""),
                                "attributes.error_message" to (error.details?.message ?: ""),
                                "attributes.error_attributes" to error.details.toString()
                            ),
                        )
                    }
                }

            }

            override fun onLogin(credentials: UserCredentials, userProfile: UserProfile) {
                // Saved before deliverResult runs any callback.
                credentialsManager.accessTokenManager.saveSession(
                    gartedorId = userProfile.gartedorId,
                    credentials.expiresAt
                )
                remoteLogger.logInfo("[Auth0] Successfully refreshed token")
                credentialsManager.deliverResult(credentials, userProfile)
            }


        })
    }

}
