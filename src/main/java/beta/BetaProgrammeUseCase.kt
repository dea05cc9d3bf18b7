package beta

/**
 * The user's opt-in to the beta programme and the dark theme of the developer page.
 */
interface BetaProgrammeUseCase {
    fun setDarkTheme(isDarkTheme: Boolean)

    fun isOptInInProgress(): Boolean

    fun isDarkTheme(): Boolean

    fun setOptInInProgress()

    fun isOptedIn(): Boolean

    fun hasOptInKey(): Boolean
}
