/*
 * Keeps user details in fields until loginIdentified sends them to the Intercom client. The other
 * operations forward straight to Intercom.client(). The setters must run before loginIdentified,
 * because it reads the stored values.
 */
package app.intercom

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class IntercomManagerImpl() : IntercomManager {

    /**
     * Must be set through setUserId before loginIdentified, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var userHash: String? = null

    override fun setUserId(id: String) {
        this.userId = id
    }

    override fun setUserHash(userHash: String?) {
        this.userHash = userHash
    }

    override fun loginUnidentified() {
        Intercom.client().loginUnidentifiedUser()

    }

    override fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    override fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    override fun setEmail(email: String?) {
        this.email = email
    }

    override fun hideMessenger() {
        Intercom.client().hideIntercom();
    }

    override fun loginIdentified() {

        val registration = Registration.create().withUserId(userId);

        Intercom.client().loginIdentifiedUser(registration);

        // The hash and profile attributes are sent only when a hash was supplied. Without one, the
        // user is logged in by id alone.
        userHash?.let {

            Intercom.client().setUserHash(it)

            val attributes = UserAttributes.Builder()
                .withName("$firstName $lastName")
                .withEmail(email)
                .withCustomAttribute("source", "Training App")
                .build();

            Intercom.client().updateUser(attributes);
        }
    }

    override fun showMessenger() {
        Intercom.client().displayMessenger();
    }

    override fun logout() {
        Intercom.client().logout();
    }
}
