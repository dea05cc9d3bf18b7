/*
 * Holds how link text is drawn: an optional color, fake bold and underline. Equality and hash
 * cover all three fields, so separately built instances with equal values match, which keeps
 * RichText's remembered updater from being rebuilt.
 */
package app.ui.widgets2

import androidx.compose.ui.graphics.Color

class RichTextLinkModifier(
    val color: Color? = null,
    val isBold: Boolean = false,
    val isUnderlined: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichTextLinkModifier) return false

        if (color != other.color) return false
        if (isBold != other.isBold) return false
        if (isUnderlined != other.isUnderlined) return false

        return true
    }

    override fun hashCode(): Int {
        // A null color hashes to 0; otherwise the color's packed value is hashed.
        var result = color?.value.hashCode()

        result = 31 * result + isBold.hashCode()
        result = 31 * result + isUnderlined.hashCode()

        return result
    }

    override fun toString(): String {
        val properties = StringBuilder()

        properties.append("color=$color, ")
        properties.append("isBold=$isBold, ")
        properties.append("isUnderlined=$isUnderlined")

        val result = "RichTextLinkModifier($properties"

        return result
    }
}
