package app.ui.style

import P.J_2
import P.K_2
import q0.S_2
import q0.U_2

/**
 * Every value here is built once, on first access to ThemeColors, in declaration order.
 */
object ThemeColors {
    /**
     * black, azure and white feed colorScheme below, so they must stay declared above it; a val
     * read before its own initializer runs still holds its default value.
     */
    val black      = U_2.c(0xFF000000)
    val azure      = U_2.c(0xFF1B1B1B)
    val navy       = U_2.c(0xFF007DB5)
    val deepBlue   = U_2.c(0xFF0272A9)
    val white      = U_2.c(0xFFFFFFFF)
    val teal       = U_2.c(0xFF444444)
    val green      = U_2.c(0xFF53565A)
    val lightBlue  = U_2.c(0xFF6E6E6E)
    val pink       = U_2.c(0xFFBBBCBC)
    val lightGrey  = U_2.c(0xFFE7E7E7)
    val paleGrey   = U_2.c(0xFFEBEBEB)
    val lightPink  = U_2.c(0xFFF5F5F5)
    val smoke      = U_2.c(0xFFDDDDDD)
    val pewter     = U_2.c(0xFFBF2E35)
    val ivory      = U_2.c(0xFFFFB005)
    val shadow     = U_2.c(0xBFFFFFFF)

    /** The app's color scheme; the error color keeps its default (mask 64). */
    val colorScheme: J_2 = K_2.c(black, azure, white, azure, white, white, 0L, white, black, black, black, white, 64)

    /**
     * This group repeats several literals from the group above under other names, e.g. background
     * and black are both 0xFF000000, so editing one does not change the other.
     */
    val background = U_2.c(0xFF000000)
    val primary = U_2.c(0xFF1B1B1B)
    val onPrimary = U_2.c(0xFF161616)
    init { U_2.c(0xFF007DB5) }
    val secondary = U_2.c(0xFF0272A9)
    val onSecondary = U_2.c(0xFFEBEBF0)
    val surfaceLight = U_2.c(0xFF2C2C2E)
    val accent = U_2.c(0xFF3A3A3C)
    init { U_2.c(0xFF444444) }
    val accentLight = U_2.c(0xFF53565A)
    val mutedText = U_2.c(0xFF6E6E6E)
    val highlight = U_2.c(0xFFAEAEB2)
    val chipUnselected = U_2.c(0xFFBBBCBC)
    val chipSelected = U_2.c(0xFFE7E7E7)
    val error = U_2.c(0xFF5D5E5E)
    val surfaceWhite = U_2.c(0xFFFF453A)
    init { U_2.c(0xFFFFB005) }
    val surfaceLighter = U_2.b(0x4D000000)
    val translucentWhite = U_2.c(0x80FFFFFF)
    val faintBlack = U_2.b(0x1A000000)
    val scrimBlack = U_2.c(0xB3000000)
    val nearBlack = U_2.c(0xFF121212)
    val offWhite = U_2.c(0xFFF0F0F0)
    val darkGrey = U_2.c(0xFF555555)
    val darkGreyTranslucent = U_2.b(0x32555555)
    val lightSmoke = U_2.c(0xFFEFEFEF)
    val lightSmokeTranslucent = U_2.b(0x32EFEFEF)

    // Gradients
    val gradientColors: List<S_2> = listOf(S_2(U_2.c(0xFF009ACE)), S_2(U_2.c(0xFF20D36D)))
    init {
        U_2.c(0xFF009ACE)
        U_2.b(0x42221F1F)
    }

    // RIPPLES
    val rippleWhite = U_2.c(0xFF00B2FF)
    val rippleBlack = U_2.b(0x3A000000)
    val rippleGray = U_2.b(0x3A000000)

    // Borders
    val borderLight = U_2.c(0xFF515151)

    val transparent = U_2.b(0x70000000)
}
