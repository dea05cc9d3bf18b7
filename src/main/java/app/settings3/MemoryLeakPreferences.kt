/*
 * Backs the developer memory-leak detection switch with one boolean preference. The setter stores
 * the value and calls apply, and the getter returns false until the switch has been set.
 */
package app.settings3

import app.prefs.PreferencesKeyValueStore
import developer.DeveloperSettingsRepository

class MemoryLeakPreferences(
    private val keyValueStore: PreferencesKeyValueStore
) : DeveloperSettingsRepository {
    companion object {
        private const val KEY_ENABLE_MEMORY_LEAK_DETECTION = "key_enable_memory_leak_detection"
    }

    override fun setMemoryLeakDetectionEnabled(enabled: Boolean) {
        keyValueStore.putBoolean(
            KEY_ENABLE_MEMORY_LEAK_DETECTION,
            enabled
        )
        keyValueStore.apply()
    }

    override fun isMemoryLeakDetectionEnabled(): Boolean {
        return keyValueStore.getBoolean(
            KEY_ENABLE_MEMORY_LEAK_DETECTION,
            false
        )
    }
}
