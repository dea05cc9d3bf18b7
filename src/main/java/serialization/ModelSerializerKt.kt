package serialization

import app.client.InternalLogger
import java.util.Locale

/**
 * Serializes [model] into a [ByteArray] using the UTF-8 charset.
 *
 * This handles errors itself and will return null in case of error. The thrown exception will only
 * be logged.
 */
internal fun <T : Any> ModelSerializer<T>.serializeModel(
    model: T,
    internalLogger: InternalLogger,
): ByteArray? = try {
    // Kotlin's toByteArray() defaults to UTF-8; a null from serialize stays null and is not
    // logged.
    serialize(model)?.toByteArray()
} catch (throwable: Throwable) {
    internalLogger.log(
        InternalLogger.LogLevel.ERROR,
        listOf(
            InternalLogger.LogTarget.USER,
            InternalLogger.LogTarget.TELEMETRY,
        ),
        {
            // Locale.US keeps the message the same on every device locale.
            return@log String.format(
                Locale.US,
                "Error serializing %s model",
                model::class.java.simpleName,
            )
        },
        throwable,
    )
    null
}
