package consent

import L6.a_2
import L6.b_2

/**
 * DefaultConsentProvider tracks the status, while NoopConsentProvider always reports it as
 * granted.
 */
interface ConsentProvider {
    // Returns the current status
    fun getConsent(): a_2

    // Adds a listener that will be notified when the consent status changes
    fun addListener(listener: b_2)

    // Removes the specified listener
    fun removeListener(listener: b_2)

    // Grants consent
    fun grant()

    // Removes all listeners
    fun reset()
}
