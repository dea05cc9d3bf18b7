/*
 * Runs the user lifecycle around one LiveData slot. loadUser2 and setSignedInUser both end in
 * setupAuthenticatedUser, which starts a token refresh, identifies the user to the reporting
 * services and publishes an AuthenticatedUserDetails. logOut undoes all of this and publishes
 * null. Every getter reads the value in mutableUser.
 */
package app.auth

import androidx.lifecycle.MutableLiveData
import app.auth2.SessionStore
import app.systembanner.TokenExpiryBanner
import app.prefs.UserDetailRepository
import app.remotedb.RealmFactory
import app.remotedb.RealmManager
import app.remotedb.RemoteDatabaseController
import app.remotedb.SyncRealmFactory
import app.remotedb.UserCustomWorkoutsFactory
import app.worker.BackgroundWorker
import auth.state.LoginStatus
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UserControllerImpl(
    store: UserDetailRepository,
    private val reportWrapper: UserController.ReportWrapper,
    private val remoteDatabaseController: RemoteDatabaseController,
    private val gsBackgroundWorker: BackgroundWorker,
    accessTokenManager: RenewDateStore,
    private val systemBannerController: TokenExpiryBanner
) : UserController {

    private val userDetailStore: UserDetailRepository = store
    private val accessTokenManager: SessionStore = accessTokenManager
    private val mutableUser = MutableLiveData<AuthenticatedUserDetails?>()
    /**
     * This is the same object as mutableUser; userLiveData hands it out, so outside code can write
     * to it too.
     */
    private val user: MutableLiveData<AuthenticatedUserDetails?> = mutableUser

    init {
        // Hands this controller to the database controller at construction, before any user is
        // loaded.
        remoteDatabaseController.override(this)
    }

    override fun loadUser2(): LoginStatus {
        userDetailStore.load().let { signedInUser ->
            val databaseUser: SyncRealmFactory? =
                remoteDatabaseController.direct(signedInUser?.second?.gartedorId ?: "")
            // Any one of three conditions leads to logout: no stored user, no database for the
            // stored gartedorId, or a token the banner controller reports as expired.
            if (signedInUser == null || databaseUser == null || systemBannerController.isTokenExpired()) {
                logOut("loadUser(Not signed in)")
                reportWrapper.intercom.loginUnidentified()
                // Set directly as well, because logOut only posts null, and until that post runs
                // the old user is still visible.
                mutableUser.value = null
                return LoginStatus.LoggedOut
            } else {
                return setupAuthenticatedUser(
                    signedInUser.second,
                    signedInUser.first,
                    databaseUser,
                    accessTokenManager
                )
            }
        }
    }

    override val authenticatedUser: AuthenticatedUserDetails
        get() = user.value!!

    override fun logOut(reason: String) {
        // Clears the renew date first, while userDetailStore still holds the user whose gartedorId
        // is the key for it.
        accessTokenManager.clearSession()
        // A token refresh still running for this user must not store the user again when it answers.
        (mutableUser.value?.authRequests as? CredentialsManager)?.credentialsListener = null
        systemBannerController.clear()
        gsBackgroundWorker.cancelAll()
        reportWrapper.gsRemoteLogger.logInfo("[UserController] logout")
        reportWrapper.analyticsProvider.trackDeepLink(reason)
        // Not awaited: the database logout runs on the IO dispatcher while the rest of logOut
        // carries on.
        GlobalScope.launch(Dispatchers.IO) {
            remoteDatabaseController.logout()
        }
        reportWrapper.intercom.logout()
        userDetailStore.apply {
            store.remove("credentials")
            store.remove("profile")
            store.apply()
        }
        // postValue may be called from any thread; observers receive the null later, on the main
        // thread.
        mutableUser.postValue(null)
    }

    override val remoteUser: RealmManager?
        get() = mutableUser.value?.dbProvider?.let { RealmManager(it) }

    override val userLiveData: MutableLiveData<AuthenticatedUserDetails?>
        get() = user

    override fun setSignedInUser(
        profile: UserProfile,
        credentials: UserCredentials,
        databaseUser: SyncRealmFactory,
        accessTokenManager: SessionStore
    ): LoginStatus {
        // Saves before setup, so a later loadUser2 can restore this user.
        userDetailStore.save(credentials, profile)
        // Setup assigns LiveData.value, which must happen on the main thread, and the caller
        // blocks until setup returns.
        return runBlocking(Dispatchers.Main) {
            setupAuthenticatedUser(profile, credentials, databaseUser, accessTokenManager)
        }
    }

    override fun onUserSignedIn(credentials: UserCredentials, profile: UserProfile) {
        userDetailStore.save(credentials, profile)
        // Does nothing when no user is set. It updates only the profile and leaves gartedorId
        // unchanged.
        mutableUser.value?.profileHolder?.value = profile
    }

    override fun onError(message: String?) {
    }

    fun setupAuthenticatedUser(
        profile: UserProfile,
        credentials: UserCredentials,
        realm: RealmFactory,
        sessionStore: SessionStore
    ): LoginStatus.LoggedIn {
        // Each setup creates a new manager. It becomes the user's authRequests, which logOut later
        // detaches as the listener.
        val credManager = CredentialsManager(credentials, reportWrapper.gsRemoteLogger, sessionStore)

        credManager.credentialsListener = this
        // The refresh starts before mutableUser holds the new user. If onUserSignedIn is called
        // before that, it updates whichever user is set at that moment.
        credManager.refreshToken(credentials.refreshToken)

        val shopifyDetails = profile.primaryShopifyAccount
        val email = profile.email
        val firstName = profile.givenName
        reportWrapper.intercom.setFirstName(firstName)
        reportWrapper.intercom.setLastName(profile.familyName)
        reportWrapper.intercom.setEmail(email)
        reportWrapper.intercom.setUserId(profile.gartedorId)
        reportWrapper.intercom.setUserHash(profile.intercomId)
        // Marks the user as identified; the logged-out path in loadUser2 calls loginUnidentified
        // instead.
        reportWrapper.intercom.loginIdentified()

        // Missing shop account details are passed as nulls, and a missing displayName as an empty
        // string.
        reportWrapper.analyticsProvider.trackFullProduct(
            profile.gartedorId,
            shopifyDetails?.customerId,
            shopifyDetails?.store?.code,
            shopifyDetails?.store?.subdomain,
            profile.displayName.orEmpty(),
            email,
            firstName,
            profile.familyName,
            profile.authServiceId
        )

        reportWrapper.gsRemoteLogger.setUserId(profile.gartedorId)

        val authenticatedUser = UserCustomWorkoutsFactory(
            profile.gartedorId,
            realm,
            reportWrapper.gsRemoteLogger,
            this
        )
        // Publishing is the last step, so observers see the user only after the refresh and the
        // reporting have been started.
        mutableUser.value = AuthenticatedUserDetails(
            profile,
            credentials,
            credManager,
            authenticatedUser
        )

        // Always LoggedIn, because loadUser2 decides the logged-out outcome before this method is
        // called.
        return LoginStatus.LoggedIn
    }
}
