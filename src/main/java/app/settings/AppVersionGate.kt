/*
 * Reports whether the app version rose since it was last recorded, and records the current
 * version.
 */
package app.settings

interface AppVersionGate {
    fun isUpgradeDetected(): Boolean
    fun clearStoredVersion()
}
