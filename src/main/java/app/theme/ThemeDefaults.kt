package app.theme

/**
 * Holds the light color scheme.
 */
object ThemeDefaults {
    /**
     * Refers to the LightColors singleton itself; no copy is made.
     */
    @JvmField
    val lightColors = LightColors
}
