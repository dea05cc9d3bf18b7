/*
 * Reports consent as always GRANTED and ignores listeners, grant and reset.
 */
package consent

import L6.a_2
import L6.b_2

class NoopConsentProvider : ConsentProvider {
    override fun getConsent(): a_2 = a_2.GRANTED

    override fun addListener(listener: b_2) = Unit

    override fun removeListener(listener: b_2) = Unit

    override fun grant() = Unit

    override fun reset() = Unit
}
