package app.run

import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.RenewDateStore
import app.auth.UserController
import app.auth.UserControllerImpl
import app.auth2.LoginCallback
import app.auth2.SignupCallback
import app.di.AppComponent
import app.remotedb.SyncResult
import app.worker.BackgroundWorker
import auth.state.AuthError
import auth.state.AuthFailureReason
import auth.state.LoginStatus
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import java.util.Date
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper

/**
 * Signs a new account in as the login screen does, through the app component's sign-in client, the user's database
 * and the user controller (built as the app's start chain builds it). Answers of the sign-in client are collected in
 * [answers]; they arrive on the main looper, which [awaitAnswers] runs.
 */
class SignIn(val component: AppComponent) {
    val app = component.application()
    val auth = component.accountRepository()
    val email = "user${System.nanoTime()}@example.com"
    val answers = mutableListOf<Any>()

    init {
        FakeAndroidKeyStore.install()
        LocalServer.ensureStarted()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
    }

    fun awaitAnswers(count: Int = 1) {
        val end = System.currentTimeMillis() + 10000
        while (answers.size < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(count, answers.size)
    }

    val loginAnswer = object : LoginCallback {
        override fun onError(error: AuthError) { answers += error }
        override fun onLogin(credentials: UserCredentials, userProfile: UserProfile) { answers += credentials to userProfile }
    }

    val signupAnswer = object : SignupCallback {
        override fun onError(error: AuthFailureReason) { answers += error }
        override fun onSuccess() { answers += "created" }
    }

    /** Runs the main looper for a second, so answers in flight (a token refresh) arrive. */
    fun settle() = repeat(50) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    /** Creates the account and logs in with it: the new credentials and profile. */
    @Suppress("UNCHECKED_CAST")
    fun createAndLogIn(): Pair<UserCredentials, UserProfile> {
        auth.register(email, "Password123", "Ann", "Lee", Date(0), signupAnswer)
        awaitAnswers(answers.size + 1)
        auth.login(email, "Password123", loginAnswer)
        awaitAnswers(answers.size + 1)
        return answers.last() as Pair<UserCredentials, UserProfile>
    }

    /** A new user controller built as the app component builds its own (a fresh one stands for the next start). */
    fun userController() = UserControllerImpl(component.userDetailRepository(),
        UserController.ReportWrapper(component.intercomManager(), component.analyticsTracker(), component.getLogger().get()),
        component.remoteDatabaseController(), BackgroundWorker(app), component.accountHelper() as RenewDateStore,
        component.tokenExpiryBannerProvider.get())

    /** Logs in to the user's database with the id token and hands the user to a new controller, as the login screen does. */
    fun signedInController(): UserControllerImpl {
        val (credentials, profile) = createAndLogIn()
        val database = component.remoteDatabaseController().login(credentials.idToken, profile.gartedorId)
        val controller = userController()
        var status: LoginStatus? = null
        // setSignedInUser waits for the main thread, so it runs off it as the login screen's coroutine does.
        thread { status = controller.setSignedInUser(profile, credentials, (database as SyncResult.Success).user,
            component.accountHelper()) }
        val end = System.currentTimeMillis() + 10000
        while (status == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals(LoginStatus.LoggedIn, status)
        return controller
    }
}
