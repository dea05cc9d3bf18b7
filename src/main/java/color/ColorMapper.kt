/*
 * Converts a loyalty colour's hex string to a Compose colour, using transparent when parsing
 * throws.
 */
@file:JvmName("ColorMapper")

package color

import android.graphics.Color
import loyalty.LoyaltyColour
import androidx.compose.ui.graphics.Color as S_2

fun LoyaltyColour.toColorLong(): S_2 {
    return try {
        S_2(Color.parseColor(colorHex))
    } catch (e: Exception) {
        S_2.Transparent
    }
}
