package app.settings

import app.prefs.PreferencesKeyValueStore
import app.secureprefs.PreferenceAccessor

class AppVersionChecker constructor(
    keyValueStore: PreferencesKeyValueStore,
) : AppVersionGate {

    private val keyValueStore: PreferenceAccessor = keyValueStore

    private val currentAppVersion = "2.54.0"

    /**
     * A missing or blank stored version counts as no upgrade.
     */
    override fun isUpgradeDetected(): Boolean {
        val previousVersion = keyValueStore.getStringValue("old_app_version") ?: ""
        if (previousVersion.isBlank()) {
            clearStoredVersion()
            return false
        }
        // Dots are stripped before parsing, e.g. "2.54.0" becomes 2540. A non-numeric part makes
        // toInt throw NumberFormatException.
        val previousVersionInt = previousVersion.split(".").joinToString("").toInt()
        val currentVersionInt = currentAppVersion.split(".").joinToString("").toInt()
        return previousVersionInt < currentVersionInt
    }

    override fun clearStoredVersion() {
        keyValueStore.putString(currentAppVersion, "old_app_version")
        keyValueStore.clear()
    }
}
