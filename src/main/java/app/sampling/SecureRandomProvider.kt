/*
 * Returns a new SecureRandom on each call; DEFAULT is one shared provider.
 */
package app.sampling

import java.security.SecureRandom

internal class SecureRandomProvider : () -> SecureRandom {
    override fun invoke(): SecureRandom = SecureRandom()
    companion object {
        val DEFAULT = SecureRandomProvider()
    }
}
