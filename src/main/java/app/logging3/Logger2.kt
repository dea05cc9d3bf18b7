/*
 * Logging contract for events with attribute maps; logInfo and logErrorMessage default their
 * attributes to an empty map.
 */
package app.logging3

interface Logger2 {
    fun setUserId(garteDorId: String)
    fun logInfo(event: String, attributes: Map<String, Any?> = hashMapOf())
    fun logException(event: String, cause: Throwable?, attributes: Map<String, Any?>)
    fun logErrorMessage(event: String, error: String, attributes: Map<String, Any?> = hashMapOf())
}
