package auth

import app.auth2.AuthenticationRepository

/** The password reset requests are sent by the sign-in service client. */
typealias PasswordResetRepository = AuthenticationRepository
