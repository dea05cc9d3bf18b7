package app.theme

object Dimens {
    /**
     * A Float, so multiples stay Float: gridUnit * 2 gives 32F.
     */
    val gridUnit = 16F
}
