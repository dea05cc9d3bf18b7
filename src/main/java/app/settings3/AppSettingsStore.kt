/*
 * Saves user settings as booleans and ints in a preferences key-value store, each under its own
 * constant key, and reads them back with a default for each setting. Getters read straight from
 * the store, and most setters put a value and then call apply. The notification getter also checks
 * the system permission. The what's-new check reads the stored version and then overwrites it in
 * the same call.
 */
package app.settings3

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.prefs.PreferencesKeyValueStore
import analytics.EventTracker

class AppSettingsStore(
    private val keyValueStore: PreferencesKeyValueStore,
    private val context: Context,
    private val analyticsProvider: EventTracker
) : AppSettings {

    companion object {
        private const val KEY_REST_TIMER_VIEWED = "rest_timer_viewed"
        private const val KEY_NOTIFICATIONS_ENABLED = "key_notifications_enabled"
        private const val KEY_REST_TIMER_SOUND_ENABLED = "key_rest_timer_sound_enabled"
        private const val KEY_KEEP_SCREEN_AWAKE = "key_keep_screen_awake"
        private const val KEY_REST_TIMER_ENABLED = "key_rest_timer_enabled"
        private const val KEY_REST_TIMER_DURATION = "key_rest_timer_duration"
        private const val KEY_LAST_SEEN_VERSION = "key_last_seen_version"
        private const val KEY_AUTOPLAY_VIDEOS_ENABLED = "key_auto_play_videos"
        private const val KEY_REST_TIMER_VIBRATION_ENABLED = "key_rest_timer_vibration_enabled"
        private const val KEY_HAPTIC_IN_OPTION = "key_haptic_in_option"
        private const val KEY_STRESS_INDICATORS_ENABLED = "key_stress_indicators_enabled"
    }

    override fun isRestTimerViewed(): Boolean {
        return keyValueStore.getBoolean(KEY_REST_TIMER_VIEWED, false)
    }

    override fun setRestTimerViewed() {
        keyValueStore.putBoolean(KEY_REST_TIMER_VIEWED, true)
        keyValueStore.apply()
    }

    /**
     * Analytics gets the flags before the preference is written, and the argument order is swapped
     * there: trackingEnabled goes first and enabled second.
     */
    override fun setNotificationsEnabled(enabled: Boolean, trackingEnabled: Boolean) {
        analyticsProvider.setTrackingFlags(trackingEnabled, enabled)
        keyValueStore.putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled)
        keyValueStore.apply()
    }

    override fun setRestTimerSoundEnabled(enabled: Boolean) {
        keyValueStore.putBoolean(KEY_REST_TIMER_SOUND_ENABLED, enabled)
        keyValueStore.apply()
    }

    override fun isKeepScreenAwake(): Boolean {
        return keyValueStore.getBoolean(KEY_KEEP_SCREEN_AWAKE, false)
    }

    /**
     * Writes to a literal key that is not among the companion constants; storing false clears the
     * shown flag.
     */
    override fun resetSixtySixShown() {
        keyValueStore.putBoolean("gartedor66_is_showed", false)
        keyValueStore.apply()
    }

    /**
     * Defaults to true, so the rest timer counts as on until it is switched off.
     */
    override fun isRestTimerEnabled(): Boolean {
        return keyValueStore.getBoolean(KEY_REST_TIMER_ENABLED, true)
    }

    override fun setRestTimerDuration(duration: Int) {
        // This store's putInt takes the value first and the key second, the reverse of putBoolean.
        keyValueStore.putInt(duration, KEY_REST_TIMER_DURATION)
        keyValueStore.apply()
    }

    override fun resetLastSeenVersion() {
        keyValueStore.putInt(0, KEY_LAST_SEEN_VERSION)
        keyValueStore.apply()
    }

    override fun areNotificationsEnabled(): Boolean {
        // Returns true only when both the saved preference and the system report notifications as
        // enabled; if either is off, the result is false.
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return keyValueStore.getBoolean(KEY_NOTIFICATIONS_ENABLED, false) && areNotificationsEnabled
    }

    /**
     * Example: a stored 12 gives 12 < 17, so the call returns true and saves 17; a second call
     * reads 17 and returns false. After resetLastSeenVersion stores 0, the next call returns true
     * again.
     */
    override fun checkLastSeenVersion(): Boolean {
        val previousVersion = keyValueStore.getInt(KEY_LAST_SEEN_VERSION)
        val targetVersion = 17
        val shouldShowWhatsNew = previousVersion < targetVersion
        keyValueStore.putInt(targetVersion, KEY_LAST_SEEN_VERSION)
        keyValueStore.apply()
        return shouldShowWhatsNew
    }

    override fun setKeepScreenAwake(enabled: Boolean) {
        keyValueStore.putBoolean(KEY_KEEP_SCREEN_AWAKE, enabled)
        keyValueStore.apply()
    }

    override fun isAutoPlayVideos(): Boolean {
        // Auto-play, like the rest timer sound below, defaults to true.
        return keyValueStore.getBoolean(KEY_AUTOPLAY_VIDEOS_ENABLED, true)
    }

    override fun setAutoPlayVideos(enabled: Boolean) {
        keyValueStore.putBoolean(KEY_AUTOPLAY_VIDEOS_ENABLED, enabled)
        keyValueStore.apply()
    }

    override fun isRestTimerSoundEnabled(): Boolean {
        return keyValueStore.getBoolean(KEY_REST_TIMER_SOUND_ENABLED, true)
    }

    override fun getRestTimerDuration(): Int {
        // Delegates to a dedicated method on the store instead of reading KEY_REST_TIMER_DURATION
        // here.
        return keyValueStore.getRestTimerDuration()
    }

    override fun setRestTimerEnabled(enabled: Boolean) {
        keyValueStore.putBoolean(KEY_REST_TIMER_ENABLED, enabled)
        keyValueStore.apply()
    }

    override fun setHapticInOption(enabled: Boolean) {
        keyValueStore.putBoolean(KEY_HAPTIC_IN_OPTION, enabled)
    }

    override fun setStressIndicatorsEnabled(enabled: Boolean) {
        keyValueStore.putBoolean(KEY_STRESS_INDICATORS_ENABLED, enabled)
    }

    override fun isRestTimerVibrationEnabled(): Boolean {
        // Defaults to false, unlike the sound and enabled flags.
        return keyValueStore.getBoolean(KEY_REST_TIMER_VIBRATION_ENABLED, false)
    }

    override fun setRestTimerVibrationEnabled(enabled: Boolean) {
        keyValueStore.putBoolean(KEY_REST_TIMER_VIBRATION_ENABLED, enabled)
        keyValueStore.apply()
    }
}
