/*
 * Immutable form state whose defaults mean an invalid, idle form with no errors.
 */
package app.login

data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isValid: Boolean = false,
    val inProgress: Boolean = false
)
