package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours a scheme (LightColors, DarkColors) gives the composables.
 */
interface ColorScheme {
    val primary: Color
    val onBackground: Color
    val surface: Color
    val background: Color
    val border: Color
    val divider: Color
    val text: Color
    val onPrimary: Color
    val secondary: Color
    val highlight: Color
    val outline: Color
    val accent: Color

    /** The scheme's text colour. */
    fun textColor(): Color = text

    /** The scheme's text colour, as a property. */
    val textColor: Color get() = text

    /** The scheme's text colour. */
    fun text(): Color = text

    /** The colour icons are tinted with. */
    fun tint(): Color = accent

    /** The colour of text and icons on the screen's surface. */
    fun onSurfaceVariant(): Color = text

    /** The screen's background colour. */
    fun background(): Color = background

    /** The background behind a sheet's drag handle. */
    fun handleBackground(): Color = background

    /** The colour a sheet's drag handle is tinted with. */
    fun handleTint(): Color = border
}
