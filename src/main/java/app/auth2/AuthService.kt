package app.auth2

import java.util.Date

/**
 * Signs a user in with e-mail and password, or creates the account.
 */
interface AuthService {
    fun login(email: String, password: String, callback: LoginCallback)

    fun reauthenticate(email: String, password: String, callback: LoginCallback)

    fun register(email: String, password: String, firstName: String, lastName: String, dateOfBirth: Date,
                 callback: SignupCallback)
}
