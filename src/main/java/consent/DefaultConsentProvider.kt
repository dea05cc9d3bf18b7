/*
 * Holds a consent status that starts as PENDING. Each time grant changes it, every registered
 * listener is notified with the previous status.
 */
package consent

import L6.a_2
import L6.b_2
import java.util.LinkedList

class DefaultConsentProvider : ConsentProvider {
    private val listeners = LinkedList<b_2>()

    /**
     * Volatile lets getConsent read without the lock, while writes happen inside the synchronized
     * changeStatus.
     */
    @Volatile
    private var consent: a_2 = a_2.PENDING

    override fun getConsent(): a_2 = consent

    @Synchronized
    override fun removeListener(listener: b_2) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun addListener(listener: b_2) {
        listeners.add(listener)
    }

    override fun grant() {
        changeStatus(a_2.GRANTED)
    }

    private fun changeStatus(newStatus: a_2) {
        synchronized(this) {
            // Repeated grants do nothing, so listeners hear about each change only once.
            if (newStatus == consent) {
                return
            }
            val oldStatus = consent
            consent = newStatus
            listeners.forEach { listener ->
                listener.d(oldStatus)
            }
        }
    }

    @Synchronized
    override fun reset() {
        listeners.clear()
    }
}
