/*
 * Turns stored RUM event meta bytes back into a RumEventMeta by decoding them as UTF-8 and handing
 * the text to RumEventMetaParser. An empty array returns null without any parsing. A parse failure
 * is logged at error level and also returns null, so callers get either a value or null.
 */
package rum.meta

import app.client.InternalLogger
import com.google.gson.JsonParseException
import serialization.Deserializer
import rum.meta.RumEventMeta.RumEventMetaParser

class RumEventMetaDeserializer(private val internalLogger: InternalLogger) :
    Deserializer<ByteArray, RumEventMeta?> {
    override fun deserialize(model: ByteArray): RumEventMeta? {
        var rumEventMeta: RumEventMeta? = null
        if (model.isNotEmpty()) {
            try {
                rumEventMeta =
                    RumEventMetaParser.parse(model.toString(Charsets.UTF_8), internalLogger)
            } catch (e: JsonParseException) {
                internalLogger.log(
                    InternalLogger.LogLevel.ERROR,
                    InternalLogger.LogTarget.USER,
                    DeserializationFailureMessage,
                    e
                )
            }
        }
        return rumEventMeta
    }
}
