/*
 * Drives the login screen. A fresh screen and form are built in the field initializers, so each
 * test starts clean. Tests log in a registered user, show an error for an unregistered address,
 * and check the form's e-mail validation, which runs as text is set.
 */
package com.gartedor.fitness.ui.authentication

import android.app.Dialog
import app.binding.ComposeScreenBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.authentication.login.LoginActivity
import com.gartedor.fitness.ui.authentication.login.LoginFragment
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login screen: a user types e-mail and password and taps "log in". */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Setting up SignIn first also installs the key store and starts the server before the
     * activity is built.
     */
    private val signIn = Screens.signIn()
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    /**
     * The login form sits in frame_container. The cast fails if another fragment is shown there.
     */
    private val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
    private val form: ComposeScreenBinding = fragment.binding

    private fun logIn(email: String, password: String) {
        form.email.setText(email)
        form.password.setText(password)
        // Both fields must be set before the tap, because the Compose button submits the current
        // form state.
        Screens.tap(form.composeView)
    }

    @Test
    fun registeredUserLogsInAndGoesOn() {
        // The account is registered directly through the repository, so only the login goes
        // through the screen.
        signIn.auth.register(signIn.email, "Password123", "Ann", "Lee", Date(0), signIn.signupAnswer)
        // With the default count of 1, this waits for the single signup answer.
        signIn.awaitAnswers()
        logIn(signIn.email, "Password123")
        val next = Screens.await { shadowOf(activity).nextStartedActivity }
        // After login, the next screen may be onboarding or main, depending on the account's saved
        // state. Both are accepted.
        assertTrue(next.component!!.className in listOf(OnBoardingActivity::class.java.name, MainActivity::class.java.name))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheErrorDialog() {
        // A fresh, never-registered address makes the server reject the login.
        logIn("nobody${System.nanoTime()}@example.com", "Wrong123")
        val dialog: Dialog = Screens.await { ShadowDialog.getLatestDialog() }
        assertTrue(dialog.isShowing)
        // The screen stays open after a failed login.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun malformedEmailIsFlaggedAndTheFormStaysInvalid() {
        form.email.setText("not-an-email")
        form.password.setText("Password123")
        // Validation runs on setText, so the error is there with no looper turn.
        assertEquals(activity.getString(R.string.invalid_username), form.email.error)
        assertFalse(fragment.viewModel.state.value!!.isValid)
    }

    @Test
    fun emptyEmailKeepsTheFormInvalidWithoutAnError() {
        form.password.setText("Password123")
        // An empty e-mail gives no error message but still keeps the form invalid.
        assertEquals(null, form.email.error)
        assertFalse(fragment.viewModel.state.value!!.isValid)
    }
}
