/*
 * Fixed Compose colours read as constants by the challenge and settings composables. Each literal
 * is 0xAARRGGBB with alpha FF, so every colour is opaque. The settings names at the end reuse
 * earlier tokens, so changing a token also changes the alias that reads it.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens of the 66-day challenge screens: neutrals, text, borders, the glow behind the
 * challenge card and the daily-goal rows.
 */
object AppColors {
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val offWhite = Color(0xFFF7F7F5)
    val nearBlack = Color(0xFF141414)
    val darkGrey = Color(0xFF3A3A3C)
    val midGrey = Color(0xFF8E8E93)
    val grey = Color(0xFFAEAEB2)
    val mutedGrey = Color(0xFFC7C7CC)
    val lightGrey = Color(0xFFE5E5EA)
    val footerGrey = Color(0xFF6C6C70)
    val accent = Color(0xFF20D36D)
    /**
     * Same value as accent but a separate val, so the glow can change without moving the accent.
     */
    val glow = Color(0xFF20D36D)
    val darkModeColor = Color(0xFF1C1C1E)
    val lightModeColor = Color(0xFFFFFFFF)
    /**
     * Same value as nearBlack, but not linked to it.
     */
    val textPrimary = Color(0xFF141414)
    val textSecondary = Color(0xFF6C6C70)
    val textDisabled = Color(0xFFAEAEB2)
    val textOnImage = Color(0xFFFFFFFF)
    val borderDefault = Color(0xFFE5E5EA)
    val borderSelected = Color(0xFF141414)
    val labelBackground = Color(0xFFF2F2F7)
    val labelBackgroundSelected = Color(0xFF141414)
    val goalBackground = Color(0xFF3A3A3C)
    val goalBackgroundActive = Color(0xFF141414)
    val goalTitleActive = Color(0xFFFFFFFF)
    val goalProgressText = Color(0xFFC7C7CC)
    val goalProgressTextHighlighted = Color(0xFFFFFFFF)
    /**
     * Uses the accent green, while the other highlighted text is white.
     */
    val goalProgressTextHighlightedActive = Color(0xFF20D36D)
    val indicatorBorder = Color(0xFFC7C7CC)
    val indicatorBorderActive = Color(0xFF20D36D)
    val indicatorBorderInactive = Color(0xFFE5E5EA)

    // The settings screen's names for the palette
    val neutralLight = labelBackground
    /**
     * Object properties are set up from top to bottom, so each alias must stay below the token it
     * reads.
     */
    val surfaceDark = darkModeColor
    val primaryLight = white
    val primaryDark = textPrimary
    val secondaryTextLight = textSecondary
    /**
     * Reads midGrey, not textSecondary, so the dark variant follows a different token than
     * secondaryTextLight.
     */
    val secondaryTextDark = midGrey
    val switchTrack = accent
}
