/*
 * Holds one signed-in user's profile, the sign-in requester and the workout database factory, and
 * turns the callback-based requestSignIn into a suspending call.
 */
package app.auth

import app.remotedb.UserCustomWorkoutsFactory
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import formatting.ValueLiveData
import kotlin.coroutines.suspendCoroutine

class AuthenticatedUserDetails(
    profile: UserProfile,
    credentials: UserCredentials,
    repo: CredentialsManager,
    dbProvider: UserCustomWorkoutsFactory
) {
    val authRequests: AuthRequests = repo
    val dbProvider: UserCustomWorkoutsFactory = dbProvider
    val gartedorId = profile.gartedorId

    val profileHolder = ValueLiveData(profile)
    /**
     * Reads the current holder value, so this follows profile updates. gartedorId above stays
     * fixed at construction.
     */
    val profile get() = profileHolder.getLatestValueOrDefault()!!
    val profileState: ValueLiveData<UserProfile> = profileHolder

    /**
     * Suspends until the callback's onCredentials resumes it, and stays suspended if that never
     * happens; a second resume of the same continuation throws IllegalStateException.
     */
    suspend fun awaitCredentials(): UserCredentials =
        suspendCoroutine { cont ->
            authRequests.requestSignIn(CredentialsCallbackImpl(cont))
        }
}
