/*
 * Each test signs in a new account through SignIn against the app component, then checks what the
 * user controller, the stored user details and the credentials manager do with that session.
 * Answers from the sign-in client and from credential requests all land in the shared answers
 * list. Tests clear it before the steps they measure and then wait for an exact count with
 * awaitAnswers. Callers handed to the credentials manager are also held in waiting, so they stay
 * reachable until they are answered.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import app.auth2.PasswordResetCallback
import app.di.AppComponent
import app.run.SignIn
import auth.state.AuthError
import auth.state.AuthError2
import auth.state.AuthErrorType2
import auth.state.AuthFailureReason
import auth.state.LoginStatus
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.fitness.MainApp
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in and session: the sign-in client the app component builds, the token refresh queue and the user controller. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Every repository the assertions read comes from this same component, so the tests see the
     * state that the sign-in wrote.
     */
    private val component = ApplicationProvider.getApplicationContext<MainApp>().generatedComponent() as AppComponent
    private val signIn = SignIn(component)
    private val answers = signIn.answers
    private val waiting = mutableListOf<Any>() // the refresh queue holds its callers weakly

    @Test
    fun signedInUserIsRestoredAtTheNextStartAndLogOutClearsIt() {
        // signedInController registers, logs in and hands the user to a controller; the profile
        // must carry the email SignIn registered.
        val profile = signIn.signedInController().authenticatedUser.profile
        assertEquals(signIn.email, profile.email)
        signIn.settle() // the session's first token refresh

        // A controller built afresh from the same component acts as the next start, so loadUser2
        // can only succeed from what was saved.
        val restarted = signIn.userController()
        assertEquals(LoginStatus.LoggedIn, restarted.loadUser2())
        assertEquals(profile.gartedorId, restarted.authenticatedUser.profile.gartedorId)

        restarted.logOut("settings")
        signIn.settle() // the token refresh the start began answers after the logout
        // The logout must empty both the saved details and the live data, and a further new
        // controller must report LoggedOut.
        assertNull(component.userDetailRepository().load())
        assertNull(restarted.userLiveData.value)
        assertEquals(LoginStatus.LoggedOut, signIn.userController().loadUser2())
    }

    @Test
    fun failedRequestsAreMappedToTheReasonTheScreensShow() {
        // The account exists first, so registering the same email again fails.
        signIn.createAndLogIn()
        answers.clear()
        // Each of the three requests answers once with its own error type, so awaitAnswers(3)
        // waits for all and filterIsInstance tells them apart.
        signIn.auth.register(signIn.email, "Password123", "Ann", "Lee", Date(0), signIn.signupAnswer)
        signIn.auth.login(signIn.email, "WrongPassword1", signIn.loginAnswer)
        // A nanoTime address keeps the reset request aimed at an email that no account uses.
        signIn.auth.resetPassword("nobody${System.nanoTime()}@example.com", object : PasswordResetCallback {
            override fun onError(error: AuthError2) { answers += error }
            override fun onSuccess() { answers += "reset" }
        })
        signIn.awaitAnswers(3)

        assertEquals("user_exists", answers.filterIsInstance<AuthFailureReason>().single().code)
        val login = answers.filterIsInstance<AuthError>().single()
        assertEquals(AuthError.AuthErrorType.IncorrectCredentials, login.type)
        assertEquals(AuthError.ErrorStatus.AUTHENTICATION_ERROR, login.status)
        assertEquals(AuthErrorType2.NON_EXISTENT_USER, answers.filterIsInstance<AuthError2>().single().type)
    }

    /**
     * getOrThrow rethrows a failed result instead of recording it, so only delivered credentials
     * are counted in answers.
     */
    private fun requestCredentials(manager: CredentialsManager) {
        val caller = CredentialsCallbackImpl(object : Continuation<UserCredentials> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<UserCredentials>) { answers += result.getOrThrow() }
        })
        // Without this strong reference the weakly held caller could be collected before it is
        // answered.
        waiting += caller
        manager.requestSignIn(caller)
    }

    @Test
    fun expiringCredentialsAreRefreshedOnceForEveryWaitingCallerAndTheSessionSaved() {
        val (credentials, profile) = signIn.createAndLogIn()
        component.userDetailRepository().save(credentials, profile)
        answers.clear()
        // An expiry of now makes the credentials stale at once, so the manager has to refresh
        // before answering.
        val manager = CredentialsManager(credentials.copy(expiresAt = Date()), component.getLogger().get(), component.accountHelper())

        // Both requests are made before any answer. Equal answers with a new access token show
        // that one refresh served both callers.
        requestCredentials(manager)
        requestCredentials(manager)
        signIn.awaitAnswers(2)

        assertEquals(answers[0], answers[1])
        assertNotEquals(credentials.accessToken, (answers[0] as UserCredentials).accessToken)
        assertEquals(answers[0], manager.getCredentials())
        assertFalse(component.accountHelper().isSessionValid()) // renewed for a day: no refresh due
        requestCredentials(manager)
        assertEquals(3, answers.size) // still fresh: answered at once, without a request
    }

    @Test
    fun rejectedRefreshTokenClearsTheSessionAndKeepsTheOldCredentials() {
        val (credentials, profile) = signIn.createAndLogIn()
        component.userDetailRepository().save(credentials, profile)
        // A renew date one day ahead (86,400,000 ms) makes isSessionValid false before the refresh
        // is tried.
        component.accountHelper().saveSession(profile.gartedorId, Date(System.currentTimeMillis() + 86_400_000))
        assertFalse(component.accountHelper().isSessionValid())
        answers.clear()
        // Changing the refresh token and setting expiry to now forces a refresh that the server
        // refuses.
        val stale = credentials.copy(refreshToken = "revoked", expiresAt = Date())
        val manager = CredentialsManager(stale, component.getLogger().get(), component.accountHelper())

        requestCredentials(manager)
        signIn.awaitAnswers()

        // After the failed refresh the caller still gets exactly the stale credentials it started
        // with.
        assertEquals(stale, answers.single())
        assertTrue(component.accountHelper().isSessionValid()) // no renew date left: a refresh is due
    }
}
