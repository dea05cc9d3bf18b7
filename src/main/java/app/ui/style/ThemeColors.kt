/*
 * Defines the app's colours as ARGB Compose Colors, with the top byte as alpha, then gives them
 * many role names for the screens. The Material scheme is built from the first block of colours,
 * while the later blocks mostly re-point to earlier entries, so one literal can feed dozens of
 * names. Each alias copies its source value when the object initializes.
 */
package app.ui.style

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object ThemeColors {
    /**
     * These feed colorScheme by position: black becomes primary, azure becomes primaryVariant and
     * secondaryVariant, and white becomes secondary, background and surface.
     */
    val black      = Color(0xFF000000)
    val azure      = Color(0xFF1B1B1B)
    val navy       = Color(0xFF007DB5)
    val deepBlue   = Color(0xFF0272A9)
    val white      = Color(0xFFFFFFFF)
    val teal       = Color(0xFF444444)
    val green      = Color(0xFF53565A)
    val lightBlue  = Color(0xFF6E6E6E)
    val pink       = Color(0xFFBBBCBC)
    val lightGrey  = Color(0xFFE7E7E7)
    val paleGrey   = Color(0xFFEBEBEB)
    val lightPink  = Color(0xFFF5F5F5)
    val smoke      = Color(0xFFDDDDDD)
    val pewter     = Color(0xFFBF2E35)
    val ivory      = Color(0xFFFFB005)
    /**
     * Alpha 0xBF is 191 of 255, so this is white at about 75% opacity.
     */
    val shadow     = Color(0xBFFFFFFF)

    /** The app's color scheme; the error color keeps its default (mask 64). */
    val colorScheme: Colors = lightColors(black, azure, white, azure, white, white, onPrimary = white, onSecondary = black,
        onBackground = black, onSurface = black, onError = white)

    /**
     * A second palette. Here background and primary repeat black's and azure's values, but
     * colorScheme is built from the first block, so editing these leaves the MaterialTheme colours
     * unchanged.
     */
    val background = Color(0xFF000000)
    val primary = Color(0xFF1B1B1B)
    val onPrimary = Color(0xFF161616)
    init { Color(0xFF007DB5) }
    val secondary = Color(0xFF0272A9)
    val onSecondary = Color(0xFFEBEBF0)
    val surfaceLight = Color(0xFF2C2C2E)
    val accent = Color(0xFF3A3A3C)
    init { Color(0xFF444444) }
    val accentLight = Color(0xFF53565A)
    val mutedText = Color(0xFF6E6E6E)
    val highlight = Color(0xFFAEAEB2)
    val chipUnselected = Color(0xFFBBBCBC)
    val chipSelected = Color(0xFFE7E7E7)
    val error = Color(0xFF5D5E5E)
    val surfaceWhite = Color(0xFFFF453A)
    init { Color(0xFFFFB005) }
    /**
     * The translucent entries scale by alpha: 0x4D is about 30%, 0x80 about 50%, 0x1A about 10%
     * and 0xB3 about 70%.
     */
    val surfaceLighter = Color(0x4D000000)
    val translucentWhite = Color(0x80FFFFFF)
    val faintBlack = Color(0x1A000000)
    val scrimBlack = Color(0xB3000000)
    val nearBlack = Color(0xFF121212)
    val offWhite = Color(0xFFF0F0F0)
    val darkGrey = Color(0xFF555555)
    /**
     * Alpha 0x32 is 50 of 255, giving about 20% opacity over the same grey as darkGrey.
     */
    val darkGreyTranslucent = Color(0x32555555)
    val lightSmoke = Color(0xFFEFEFEF)
    val lightSmokeTranslucent = Color(0x32EFEFEF)

    // Gradients
    val gradientColors: List<Color> = listOf(Color(0xFF009ACE), Color(0xFF20D36D))
    init {
        Color(0xFF009ACE)
        Color(0x42221F1F)
    }

    // RIPPLES
    val rippleWhite = Color(0xFF00B2FF)
    /**
     * rippleBlack and rippleGray hold the same value: black at alpha 0x3A, about 23%.
     */
    val rippleBlack = Color(0x3A000000)
    val rippleGray = Color(0x3A000000)

    // Borders
    val borderLight = Color(0xFF515151)

    /**
     * Black at alpha 0x70, about 44% opaque.
     */
    val transparent = Color(0x70000000)

    // Names the widgets use for the roles above.
    val outline = borderLight
    /**
     * divider, lightLine and inactiveBackground resolve to lightGrey 0xFFE7E7E7, as do track and
     * trackLight further down.
     */
    val divider = lightGrey
    val lightLine = lightGrey
    val darkLine = darkGrey
    val darkAxisLine = darkGrey
    val lightText = white
    val darkText = black
    val highlightText = white
    val buttonText = white
    val mutedIcon = mutedText
    val inactiveBackground = lightGrey
    val disabledBackground = paleGrey
    val sheetHandleDark = darkGrey
    val contentBackgroundLight = white
    val contentBackgroundDark = nearBlack
    // ---- train: names the train tab's screens use for the colours above
    val backgroundDark = nearBlack
    val inverseOnSurface = offWhite
    val secondaryLight = highlight
    val textSecondaryDark = highlight
    val textSecondaryLight = mutedText
    val headingDark = white
    val headingLight = black
    val alternateBackground = primary
    /**
     * defaultBackground and alternateBackground point at the second palette's background and
     * primary, not at colorScheme.
     */
    val defaultBackground = background
    // ---- phome: names the progress screen uses for the colours above
    val surfaceDark = nearBlack
    val tabContainerDark = darkGrey
    val tabContainerLight = lightGrey
    val tabLabelDark = highlight
    val tabLabelLight = mutedText
    val shadowAmbient = faintBlack
    val shadowSpot = faintBlack
    val cardText = white
    val cardSelected = primary
    val cardDefault = white
    val secondaryTextOnPrimary = highlight
    val secondaryText = mutedText
    val progressTextOnPrimary = white
    val trackOnPrimary = darkGrey
    val track = lightGrey
    val iconTint = black

    // ---- train: names the set inputs use for the colours above
    val titlePrimary = black
    val rippleSoft = highlight

    // ---- gs66: names the 66-day confirmation screen uses for the colours above
    val light = white
    val dark = black
    val textLight = white
    val cardDark = primary
    /**
     * These read indexes 0 and 1 of gradientColors, which must keep at least two entries. The dark
     * and light pairs get identical colours.
     */
    val gradientDarkStart = gradientColors[0]
    val gradientDarkEnd = gradientColors[1]
    val gradientLightStart = gradientColors[0]
    val gradientLightEnd = gradientColors[1]

    // ---- account: names the beta programme screen uses for the colours above
    val surface = surfaceLight
    val onBackground = white

    // ---- progress: names the 66-day progress page's day selector uses for the colours above
    val disabledIconDark = mutedText
    val disabledIconLight = pink
    val dayTextDark = white
    /**
     * trackDark resolves through trackOnPrimary to darkGrey 0xFF555555.
     */
    val trackDark = trackOnPrimary
    val trackLight = track
    val checkTintDark = white
    val checkTintLight = black
    val titleTextDark = white
    val hintTextDark = highlight
    val hintTextLight = mutedText
}
