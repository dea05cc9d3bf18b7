@file:JvmName("ColorMapper")

package color

import android.graphics.Color
import loyalty.LoyaltyColour
import q0.S_2
import q0.U_2

fun LoyaltyColour.toColorLong(): Long {
    // An unparseable colorHex falls back to S_2.i instead of throwing.
    return try {
        U_2.b(Color.parseColor(colorHex))
    } catch (e: Exception) {
        S_2.i
    }
}
