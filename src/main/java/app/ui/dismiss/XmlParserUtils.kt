/*
 * Helpers that read an XmlPullParser at its current event: they find an attribute by exact name or
 * test for a start or end tag with a given name.
 */
package app.ui.dismiss

import org.xmlpull.v1.XmlPullParser

object XmlParserUtils {
    fun getAttribute(parser: XmlPullParser, attributeName: String): String? {
        // On any event other than a start tag the count is -1, so the loop is skipped and null is
        // returned.
        val attrCount = parser.getAttributeCount()
        for (i in 0 until attrCount) {
            if (parser.getAttributeName(i) == attributeName) {
                return parser.getAttributeValue(i)
            }
        }
        return null
    }

    fun isEndTagNamed(parser: XmlPullParser, tagName: String): Boolean {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName() == tagName
    }

    fun isStartTagNamed(parser: XmlPullParser, tagName: String): Boolean {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName() == tagName
    }
}
