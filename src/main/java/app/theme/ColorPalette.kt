/*
 * Holds the fixed set of opaque colors that the color schemes pick from, grouped into hue ramps
 * numbered 100 to 900 plus a few single entries. Within each ramp the color gets darker as the
 * number rises: grey100 is F5F5F5 and grey900 is 1B1B1B. Each value is a Compose Color built from
 * an ARGB literal. The schemes copy a field's value when they initialize, so editing a hex value
 * here changes every role that reads that field.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * ARGB color values used by the color schemes.
 */
object ColorPalette {
    /**
     * The top byte of each literal is alpha, and every entry here uses FF, fully opaque; a literal
     * written with only six hex digits would have alpha 00 and draw transparent.
     */
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)

    /**
     * grey150 and grey650 sit between the hundred steps, so the grey ramp has eleven entries
     * instead of nine.
     */
    val grey100 = Color(0xFFF5F5F5)
    val grey150 = Color(0xFFEBEBEB)
    val grey200 = Color(0xFFE7E7E7)
    val grey300 = Color(0xFFBBBCBC)
    val grey400 = Color(0xFFAEAEB2)
    val grey500 = Color(0xFF6E6E6E)
    val grey600 = Color(0xFF53565A)
    val grey650 = Color(0xFF444444)
    val grey700 = Color(0xFF3A3A3C)
    val grey800 = Color(0xFF2C2C2E)
    val grey900 = Color(0xFF1B1B1B)

    /**
     * Same value as grey200 but a separate field, so the schemes' border, which reads this one,
     * can be recoloured without touching grey200.
     */
    val borderGrey = Color(0xFFE7E7E7)

    val blue100 = Color(0xFFE6F5FA)
    val blue200 = Color(0xFFB3E1F0)
    val blue300 = Color(0xFF66C2E2)
    val blue400 = Color(0xFF33AED8)
    val blue500 = Color(0xFF007DB5)
    val blue600 = Color(0xFF0272A9)
    val blue700 = Color(0xFF005C7C)
    val blue800 = Color(0xFF003E52)
    val blue900 = Color(0xFF002E3E)

    val green100 = Color(0xFFD6F4DE)
    val green200 = Color(0xFFAEE9BD)
    val green300 = Color(0xFF85DD9B)
    val green400 = Color(0xFF5DD27A)
    val green500 = Color(0xFF34C759)
    val green600 = Color(0xFF2C8349)
    val green700 = Color(0xFF1F7735)
    val green800 = Color(0xFF155024)
    val green900 = Color(0xFF0A2812)

    val red100 = Color(0xFFF9EAEB)
    val red200 = Color(0xFFECC0C2)
    val red300 = Color(0xFFD98286)
    val red400 = Color(0xFFCC585D)
    val red500 = Color(0xFFBF2E35)
    val red600 = Color(0xFFAC2930)
    val red700 = Color(0xFF862025)
    val red800 = Color(0xFF60171B)
    val red900 = Color(0xFF4C1215)

    val coral100 = Color(0xFFFFDAD8)
    val coral200 = Color(0xFFFFB5B0)
    val coral300 = Color(0xFFFF8F89)
    val coral400 = Color(0xFFFF6A61)
    val coral500 = Color(0xFFFF453A)
    val coral600 = Color(0xFFD54537)
    val coral700 = Color(0xFFA02A23)
    val coral800 = Color(0xFF701C17)
    val coral900 = Color(0xFF410F0C)

    val amber100 = Color(0xFFFFF7E6)
    val amber200 = Color(0xFFFFE7B4)
    val amber300 = Color(0xFFFFD069)
    val amber400 = Color(0xFFFFC037)
    val amber500 = Color(0xFFFFB005)
    val amber600 = Color(0xFFE69E05)
    val amber700 = Color(0xFFB37B04)
    val amber800 = Color(0xFF996A03)
    val amber900 = Color(0xFF664602)

    val orange100 = Color(0xFFF9E3D8)
    val orange200 = Color(0xFFF4C7B1)
    val orange300 = Color(0xFFEEAA89)
    val orange400 = Color(0xFFE98E62)
    val orange500 = Color(0xFFE3723B)
    val orange600 = Color(0xFFE65722)
    val orange700 = Color(0xFF8A3414)
    val orange800 = Color(0xFF5C230E)
    val orange900 = Color(0xFF2E1107)

    val yellow100 = Color(0xFFFFFCDF)
    val yellow200 = Color(0xFFFEF9BF)
    val yellow300 = Color(0xFFFEF7A0)
    val yellow400 = Color(0xFFFDF480)
    val yellow500 = Color(0xFFFDF160)
    val yellow600 = Color(0xFFD5CB4D)
    val yellow700 = Color(0xFFADA43A)
    val yellow800 = Color(0xFF857E27)
    val yellow900 = Color(0xFF5D5714)

    val violet100 = Color(0xFFE6DBEB)
    val violet200 = Color(0xFFCDB6D7)
    val violet300 = Color(0xFFB592C2)
    val violet400 = Color(0xFF9C6DAE)
    val violet500 = Color(0xFF83499A)
    val violet600 = Color(0xFF693A7B)
    val violet700 = Color(0xFF4F2C5C)
    val violet800 = Color(0xFF341D3E)
    val violet900 = Color(0xFF1A0F1F)

    val pink100 = Color(0xFFF8E1EB)
    val pink200 = Color(0xFFF1C2D7)
    val pink300 = Color(0xFFEAA4C4)
    val pink400 = Color(0xFFE385B0)
    val pink500 = Color(0xFFDC679C)
    val pink600 = Color(0xFFB4537F)
    val pink700 = Color(0xFF8D4063)
    val pink800 = Color(0xFF652C46)
    val pink900 = Color(0xFF3E192A)

    val brown100 = Color(0xFFF8F4EF)
    val brown200 = Color(0xFFF1E9DF)
    val brown300 = Color(0xFFE3D4BF)
    val brown400 = Color(0xFFC8A97F)
    val brown500 = Color(0xFFBA935F)
    val brown600 = Color(0xFFAD8D4B)
    val brown700 = Color(0xFF705839)
    val brown800 = Color(0xFF4A3B26)
    val brown900 = Color(0xFF251D13)

    /**
     * Same value as black; the two are independent, so changing one leaves the other as it is.
     */
    val solidBlack = Color(0xFF000000)
    val denim = Color(0xFF466094)
}
