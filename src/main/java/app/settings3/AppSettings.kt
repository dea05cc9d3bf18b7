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
    /** The same reset as resetSixtySixShown, under the name the settings dialogs call. */
    fun resetGartedor66Shown() = resetSixtySixShown()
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

    /** Whether the phone vibrates when a rest timer runs out; off until switched on. */
    fun isRestTimerVibrationEnabled(): Boolean

    fun setRestTimerVibrationEnabled(enabled: Boolean)

    /** The settings screen's haptic opt-in switch. */
    fun setHapticInOption(enabled: Boolean)

    /** The settings screen's stress indicators row. */
    fun setStressIndicatorsEnabled(enabled: Boolean)
}
