/*
 * Formats the log text for an unrecognized meta type; for example, "action" gives "Unknown RUM
 * event meta type value [action]". Locale.US keeps the formatting independent of the device
 * locale.
 */
package rum.meta

import java.util.Locale

internal class UnknownMetaTypeMessage(private val metaType: String) :
    () -> String {
    override fun invoke(): String {
        return String.format(Locale.US, "Unknown RUM event meta type value [%s]", metaType)
    }
}
