/*
 * Defines the single owner of the signed-in user: it restores that user from storage, installs a
 * fresh sign-in, logs out, and exposes the user through a LiveData that holds null while nobody is
 * logged in.
 */
package app.auth

import androidx.lifecycle.MutableLiveData
import analytics.EventTracker
import app.auth2.SessionStore
import app.intercom.IntercomManager
import app.logging3.Logger2
import app.remotedb.RealmManager
import app.remotedb.RemoteDatabaseController
import app.remotedb.SyncRealmFactory
import auth.state.LoginStatus
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile

interface UserController : AuthRequests.UserSessionListener,
    RemoteDatabaseController.ErrorListener {
    /**
     * Restores the stored user; when it cannot, it logs out and reports LoggedOut.
     */
    fun loadUser2(): LoginStatus

    fun setSignedInUser(
        profile: UserProfile,
        credentials: UserCredentials,
        databaseUser: SyncRealmFactory,
        accessTokenManager: SessionStore
    ): LoginStatus

    /**
     * Clear cached user details
     */
    fun logOut(reason: String)

    val authenticatedUser: AuthenticatedUserDetails

    /** The signed-in user's profile; throws like authenticatedUser when no user is set. */
    fun currentUser(): UserProfile = authenticatedUser.profile

    val remoteUser: RealmManager?
    val userLiveData: MutableLiveData<AuthenticatedUserDetails?>

    /**
     * Groups the three reporting services that sign-in and logout send user identity and events
     * to.
     */
    data class ReportWrapper(
        val intercom: IntercomManager,
        val analyticsProvider: EventTracker,
        val gsRemoteLogger: Logger2
    )
}
