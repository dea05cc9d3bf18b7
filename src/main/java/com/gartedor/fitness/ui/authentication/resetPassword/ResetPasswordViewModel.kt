/*
 * Holds the reset-password screen's state and checks typed email addresses against the platform's
 * email pattern. The constructor arguments are kept as internal fields typed by their wider
 * interfaces, and the starting state is Idle.
 */
package com.gartedor.fitness.ui.authentication.resetPassword

import android.util.Patterns
import app.auth2.AuthenticationRepository
import auth.PasswordResetRepository
import resetpassword.ResetPasswordEvent
import app.resources.AndroidStringProvider
import app.resources.StringProvider
import app.events3.BaseViewModel

class ResetPasswordViewModel(
    passwordResetRepo: PasswordResetRepository,
    resourcesHelper: AndroidStringProvider,
) : BaseViewModel<ResetPasswordViewState, ResetPasswordEvent>(ResetPasswordViewState.Idle) {

    /**
     * Compiles only because PasswordResetRepository is a subtype of AuthenticationRepository; the
     * field exposes just the wider type.
     */
    internal val passwordResetRepo: AuthenticationRepository = passwordResetRepo

    internal val stringProvider: StringProvider = resourcesHelper

    /** A well-formed address enables the submit button (the Failure state), any other disables it. */
    fun validateEmail(email: String) {
        setState(if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) ResetPasswordViewState.Failure else ResetPasswordViewState.Idle)
    }
}
