/*
 * Models metadata attached to RUM events and converts it to and from JSON with Gson. toJsonObject
 * writes the type discriminator in the base class, and each subclass adds its own fields.
 * RumEventMetaParser reads that discriminator back and rebuilds the matching subclass. Only the
 * "view" type is handled: other types are logged and yield null, while malformed fields surface as
 * JsonParseException.
 */
package rum.meta

import app.client.InternalLogger
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

sealed class RumEventMeta {

    abstract val type: String

    /**
     * Equality and hash depend only on viewId and documentVersion, so two instances with the same
     * pair compare equal.
     */
    class ViewMeta(val viewId: String, val documentVersion: Long) : RumEventMeta() {
        override val type: String = "view"

        override fun toJsonObject(): JsonObject {
            val jsonObject = super.toJsonObject()
            jsonObject.addProperty("viewId", viewId)
            jsonObject.addProperty("documentVersion", documentVersion)
            return jsonObject
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewMeta) return false

            if (viewId != other.viewId) return false
            if (documentVersion != other.documentVersion) return false

            return true
        }

        override fun hashCode(): Int {
            var result = viewId.hashCode()
            result = 31 * result + documentVersion.hashCode()
            return result
        }

        override fun toString(): String {
            return "View(" +
                    "viewId=$viewId, " +
                    "documentVersion=$documentVersion" +
                    ")"
        }
    }

    /**
     * Subclasses call super first so the "type" key is always present. For example, ViewMeta("v1",
     * 3) gives {"type":"view","viewId":"v1","documentVersion":3}, which parse turns back into an
     * equal ViewMeta.
     */
    open fun toJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", type)
        return jsonObject
    }

    object RumEventMetaParser {

        fun parse(jsonString: String, internalLogger: InternalLogger): ViewMeta? {
            // Missing fields, wrong JSON types and non-numeric versions raise these runtime
            // exceptions from Gson's accessors. Each is wrapped in JsonParseException, so callers
            // need to catch only that type. Malformed JSON text already fails in parseString with
            // a JsonParseException subtype.
            return try {
                val jsonObject = JsonParser.parseString(jsonString).asJsonObject
                // A missing "type" key makes get return null, and asString then throws
                // NullPointerException, which the catch below rewraps.
                when (val type = jsonObject.get("type").asString) {
                    "view" -> parseViewMeta(jsonObject)
                    else -> internalLogger.log(
                        InternalLogger.LogLevel.ERROR,
                        InternalLogger.LogTarget.USER,
                        UnknownMetaTypeMessage(type)
                    ).let {
                        null
                    }
                }
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            } catch (e: ClassCastException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            }
        }

        private fun parseViewMeta(jsonObject: JsonObject): ViewMeta {
            val viewId = jsonObject.get("viewId").asString
            val documentVersion = jsonObject.get("documentVersion").asLong
            return ViewMeta(viewId, documentVersion)
        }
    }
}
