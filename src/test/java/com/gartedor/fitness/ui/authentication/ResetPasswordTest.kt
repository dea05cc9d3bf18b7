/*
 * Walks the forgot-password path. It registers an account, types its e-mail on the login form and
 * opens the reset form. The e-mail is carried into the reset form, and submitting it replaces the
 * form with the completion screen in the same container.
 */
package com.gartedor.fitness.ui.authentication

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.authentication.login.LoginActivity
import com.gartedor.fitness.ui.authentication.login.LoginFragment
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resetpassword.ResetPasswordCompleteFragment
import resetpassword.ResetPasswordFragment

/** "Forgot password" on the login screen: the reset form sends the e-mail and the completion screen follows. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @Test
    fun resetFormSendsTheEmailAndShowsTheCompletionScreen() {
        val signIn = Screens.signIn()
        signIn.auth.register(signIn.email, "Password123", "Ann", "Lee", Date(0), signIn.signupAnswer)
        signIn.awaitAnswers()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The container's fragment is replaced at each step, so it is read again on each call and
        // not held.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.frame_container) }
        val login = screen() as LoginFragment
        login.binding.email.setText(signIn.email)
        // messageText is the forgot-password link on the login form.
        login.binding.messageText.performClick()

        val reset = Screens.await { screen() as? ResetPasswordFragment }
        // The reset form is filled from the login form's e-mail.
        assertEquals(signIn.email, reset.binding!!.emailView.text.toString())
        reset.binding!!.submitButton.performClick()
        // Succeeds only once the server has answered and the completion fragment has replaced the
        // form.
        Screens.await { screen() as? ResetPasswordCompleteFragment }
    }
}
