/*
 * Small UI helpers for hex color strings, string hashing and a click modifier without an
 * indication.
 */
package app.ui.dismiss

import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

object ColorUtils {
/** Makes the element clickable without an indication. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    }

fun parseColorLong(hex: String): Long {
    // A # is prefixed, so hex must come without one; Color.parseColor throws
    // IllegalArgumentException for text it cannot parse.
    return androidx.compose.ui.graphics.Color(Color.parseColor("#$hex")).value.toLong()
}

fun parseColorInt(hex: String): Int {
    return Color.parseColor("#$hex")
}

fun hashString(str: String): Int {
    var hash = 5381
    for (i in str.indices) {
        // For example, "a" gives 5381 * 33 + 97 = 177670.
        hash = (hash * 33 + str[i].code) % 2147483647
    }
    return hash
}
}
