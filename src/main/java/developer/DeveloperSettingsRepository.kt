package developer

/**
 * The developer options of the settings screen: memory leak detection on or off.
 */
interface DeveloperSettingsRepository {
    fun setMemoryLeakDetectionEnabled(enabled: Boolean)

    fun isMemoryLeakDetectionEnabled(): Boolean
}
