package update

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether the app was updated since the last time it was cleared: the version code last seen
 * is kept in the app's preferences.
 */
class AppUpdatedRepository(private val context: Context) {

    private val preferences = context.getSharedPreferences("app_updated", Context.MODE_PRIVATE)

    private fun currentVersionCode(): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    /**
     * A first start counts as no update.
     */
    fun wasAppUpdated(): Boolean {
        val seen = preferences.getLong(KEY_VERSION_CODE, -1L)
        if (seen == -1L) {
            clearAppUpdated()
            return false
        }
        return seen != currentVersionCode()
    }

    fun clearAppUpdated() {
        preferences.edit().putLong(KEY_VERSION_CODE, currentVersionCode()).apply()
    }

    companion object {
        private const val KEY_VERSION_CODE = "version_code"
    }
}
