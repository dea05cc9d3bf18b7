/*
 * Builds the log text for a failed UserInfo parse lazily, embedding the raw input; Locale.US fixes
 * the formatting.
 */
package app.userinfo

import java.util.Locale

internal class DeserializationErrorMessage(val serializedUserInfo: String) : () -> String {
    override fun invoke(): String {
        return "Error while trying to deserialize the serialized UserInfo: %s"
            .format(Locale.US, serializedUserInfo)
    }
}
