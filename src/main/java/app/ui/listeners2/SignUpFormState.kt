/*
 * Holds the sign-up form's validation result: one nullable error per field, plus overall validity
 * and progress flags.
 */
package app.ui.listeners2

data class SignUpFormState(
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    var emailError: Int? = null,
    val passwordError: Int? = null,
    val dateOfBirthError: Int? = null,
    var isValid: Boolean = false,
    val inProgress: Boolean = false
)
