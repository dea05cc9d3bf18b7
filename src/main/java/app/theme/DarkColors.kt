/*
 * Assigns palette colors to named fields, some of which copy earlier fields, then answers each
 * ColorScheme role through a getter that returns the matching ...Color field.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Dark color scheme.
 */
object DarkColors : ColorScheme {
    override val textColor: Color = ColorPalette.black
    val dividerColor: Color = ColorPalette.grey900
    val surfaceColor: Color = ColorPalette.white
    val accentColor: Color = ColorPalette.grey700
    val secondaryColor: Color = ColorPalette.grey800
    /**
     * backgroundColor copies textColor and onBackgroundColor copies backgroundColor, so text,
     * background and onBackground all resolve to black. A copying field must stay declared below
     * its source, because object properties initialize in declaration order.
     */
    val backgroundColor: Color = textColor
    val outlineColor: Color = ColorPalette.grey100
    val primaryColor: Color = ColorPalette.grey400
    val onPrimaryColor: Color = ColorPalette.grey600
    val onBackgroundColor: Color = backgroundColor
    val highlightColor: Color = outlineColor
    val borderColor: Color = ColorPalette.borderGrey

    override val primary: Color get() = primaryColor
    override val onBackground : Color get() = onBackgroundColor
    override val surface : Color get() = surfaceColor
    override val background : Color get() = backgroundColor
    override val border : Color get() = borderColor
    override val divider : Color get() = dividerColor
    override val text : Color get() = textColor
    override val onPrimary : Color get() = onPrimaryColor
    override val secondary : Color get() = secondaryColor
    override val highlight: Color get() = highlightColor
    override val outline: Color get() = outlineColor
    override val accent: Color get() = accentColor
}
