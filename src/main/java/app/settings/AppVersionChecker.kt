/*
 * Detects an app upgrade by comparing the stored previous version with the current version string.
 * The stored value changes only via clearStoredVersion. After handling an upgrade, callers must
 * call it, or every later check keeps returning true.
 */
package app.settings

import app.prefs.PreferencesKeyValueStore
import app.secureprefs.PreferenceAccessor

class AppVersionChecker constructor(
    keyValueStore: PreferencesKeyValueStore,
) : AppVersionGate {

    private val keyValueStore: PreferenceAccessor = keyValueStore

    private val currentAppVersion = "2.54.0"

    private fun versionParts(version: String): List<Int> = version.split(".").map { it.toInt() }

    override fun isUpgradeDetected(): Boolean {
        val previousVersion = keyValueStore.getStringValue("old_app_version") ?: ""
        // With no stored version, the current one is stored and no upgrade is reported.
        if (previousVersion.isBlank()) {
            clearStoredVersion()
            return false
        }
        // Versions are compared part by part as integers, e.g. "2.54.0" is (2, 54, 0). A
        // non-numeric part makes toInt throw NumberFormatException.
        val previousParts = versionParts(previousVersion)
        val currentParts = versionParts(currentAppVersion)
        // The shorter version is padded with zeros, so "2.54" equals "2.54.0". "2.53.9" against
        // "2.54.0" stops at 53 < 54 and returns true. A downgrade returns false.
        for (i in 0 until maxOf(previousParts.size, currentParts.size)) {
            val previousPart = previousParts.getOrElse(i) { 0 }
            val currentPart = currentParts.getOrElse(i) { 0 }
            if (previousPart != currentPart) return previousPart < currentPart
        }
        return false
    }

    override fun clearStoredVersion() {
        keyValueStore.putString(currentAppVersion, "old_app_version")
        keyValueStore.apply()
    }
}
