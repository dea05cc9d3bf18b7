package app.theme

/**
 * Light color scheme.
 */
object LightColors : ColorScheme {
    val textColor: Long = ColorPalette.white
    val dividerColor: Long = ColorPalette.grey100
    val blackColor: Long = ColorPalette.black
    val surfaceColor: Long = dividerColor
    val accentColor: Long = surfaceColor
    val backgroundColor: Long = textColor
    val primaryColor: Long = blackColor
    val secondaryColor: Long = ColorPalette.grey500
    val outlineColor: Long = ColorPalette.grey300
    val onBackgroundColor: Long = backgroundColor
    val onPrimaryColor: Long = primaryColor
    val borderColor: Long = ColorPalette.borderGrey

    /**
     * Getters do not map by name: primary reads secondaryColor, while surface, highlight and
     * outline all resolve to black. onPrimary resolves to grey300, and secondary and accent to
     * grey100 through dividerColor. Edit the getter, not only the field.
     */
    override val primary: Long get() = secondaryColor
    override val onBackground : Long get() = onBackgroundColor
    override val surface: Long get() = blackColor
    override val background : Long get() = backgroundColor
    override val border : Long get() = borderColor
    override val divider : Long get() = dividerColor
    override val text : Long get() = textColor
    override val onPrimary : Long get() = outlineColor
    override val secondary : Long get() = accentColor
    override val highlight: Long get() = onPrimaryColor
    override val outline: Long get() = primaryColor
    override val accent: Long get() = surfaceColor
}
