/*
 * Declares messenger operations: setters stage user details, the login calls register the user,
 * and open defaults to showing the messenger.
 */
package app.intercom

interface IntercomManager {
    fun setUserId(id: String)
    fun setUserHash(userHash: String?)
    fun loginUnidentified()
    fun setLastName(lastName: String?)
    fun setFirstName(firstName: String?)
    fun setEmail(email: String?)
    fun hideMessenger()
    fun loginIdentified()
    fun showMessenger()
    fun logout()

    /** Opens the messenger (the beta programme's feedback/survey link). */
    fun open() = showMessenger()
}
