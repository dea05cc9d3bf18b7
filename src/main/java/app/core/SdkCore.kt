package app.core

import app.client.InternalLogger

/**
 * The shared core that features log and persist through.
 */
interface SdkCore {
    val internalLogger: InternalLogger

    fun writeLastViewEvent(data: ByteArray)

    companion object {
        /** System.nanoTime() when this class is first used, close to the process start. */
        val startupTimeNs: Long = System.nanoTime()
    }
}
