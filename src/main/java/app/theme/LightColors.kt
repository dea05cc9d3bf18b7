/*
 * Light color scheme built the same way as DarkColors, except that several role getters return a
 * field with a different name.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Light color scheme.
 */
object LightColors : ColorScheme {
    override val textColor: Color = ColorPalette.white
    val dividerColor: Color = ColorPalette.grey100
    val blackColor: Color = ColorPalette.black
    val surfaceColor: Color = dividerColor
    val accentColor: Color = surfaceColor
    val backgroundColor: Color = textColor
    val primaryColor: Color = blackColor
    val secondaryColor: Color = ColorPalette.grey500
    val outlineColor: Color = ColorPalette.grey300
    val onBackgroundColor: Color = backgroundColor
    val onPrimaryColor: Color = primaryColor
    val borderColor: Color = ColorPalette.borderGrey

    /**
     * Role getters here cross over to other fields. primary gives grey500 through secondaryColor;
     * surface, highlight and outline give black; secondary and accent give grey100; onPrimary
     * gives grey300. Editing primaryColor therefore moves highlight and outline, not primary.
     */
    override val primary: Color get() = secondaryColor
    override val onBackground : Color get() = onBackgroundColor
    override val surface: Color get() = blackColor
    override val background : Color get() = backgroundColor
    override val border : Color get() = borderColor
    override val divider : Color get() = dividerColor
    override val text : Color get() = textColor
    override val onPrimary : Color get() = outlineColor
    override val secondary : Color get() = accentColor
    override val highlight: Color get() = onPrimaryColor
    override val outline: Color get() = primaryColor
    override val accent: Color get() = surfaceColor
}
