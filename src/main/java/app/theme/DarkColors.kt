package app.theme

/**
 * Dark color scheme.
 */
object DarkColors : ColorScheme {
    val textColor: Long = ColorPalette.black
    val dividerColor: Long = ColorPalette.grey900
    val surfaceColor: Long = ColorPalette.white
    val accentColor: Long = ColorPalette.grey700
    val secondaryColor: Long = ColorPalette.grey800
    /**
     * Aliases copy the value at initialization, so background and onBackground both equal
     * textColor, and changing textColor changes all three. Initializers run top to bottom, so an
     * alias must follow its source.
     */
    val backgroundColor: Long = textColor
    val outlineColor: Long = ColorPalette.grey100
    val primaryColor: Long = ColorPalette.grey400
    val onPrimaryColor: Long = ColorPalette.grey600
    val onBackgroundColor: Long = backgroundColor
    val highlightColor: Long = outlineColor
    val borderColor: Long = ColorPalette.borderGrey

    /**
     * Getters read the fields on each access.
     */
    override val primary: Long get() = primaryColor
    override val onBackground : Long get() = onBackgroundColor
    override val surface : Long get() = surfaceColor
    override val background : Long get() = backgroundColor
    override val border : Long get() = borderColor
    override val divider : Long get() = dividerColor
    override val text : Long get() = textColor
    override val onPrimary : Long get() = onPrimaryColor
    override val secondary : Long get() = secondaryColor
    override val highlight: Long get() = highlightColor
    override val outline: Long get() = outlineColor
    override val accent: Long get() = accentColor
}
