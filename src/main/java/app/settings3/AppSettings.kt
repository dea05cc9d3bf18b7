package app.settings3

/**
 * Persisted user settings. Reads fall back to a default when nothing is stored.
 */
interface AppSettings {
    fun isRestTimerViewed(): Boolean
    fun setRestTimerViewed()
    fun setNotificationsEnabled(enabled: Boolean, trackingEnabled: Boolean)
    fun setRestTimerSoundEnabled(enabled: Boolean)
    fun isKeepScreenAwake(): Boolean
    fun resetSixtySixShown()
    fun isRestTimerEnabled(): Boolean
    fun setRestTimerDuration(duration: Int)
    fun resetLastSeenVersion()
    fun areNotificationsEnabled(): Boolean
    /**
     * Not a pure query. AppSettingsStore also stores the current version, so only the first call
     * after a change returns true.
     */
    fun checkLastSeenVersion(): Boolean
    fun setKeepScreenAwake(enabled: Boolean)

    fun isAutoPlayVideos(): Boolean

    fun setAutoPlayVideos(enabled: Boolean)

    fun isRestTimerSoundEnabled(): Boolean

    fun getRestTimerDuration(): Int

    // toggle rest timer
    fun setRestTimerEnabled(enabled: Boolean)
}
