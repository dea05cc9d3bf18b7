/*
 * Wraps a private SharedPreferences file as a PreferenceAccessor. Reads go straight to the
 * preferences, while every put and remove is queued on one lazily created editor. Queued edits
 * reach the file, and later reads, only after apply() or commit(), so callers must follow their
 * writes with one of them. The file is opened on first use, not at construction.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.secureprefs.PreferenceAccessor

class PreferencesKeyValueStore(
    context: Context,
    name: String
) : PreferenceAccessor {

    /**
     * Opened lazily with MODE_PRIVATE under the name passed to the constructor, so only this app
     * can read the file.
     */
    val preferences: SharedPreferences by lazy {
        val preferences: SharedPreferences =
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        preferences
    }

    /**
     * One editor is shared by every put and remove. Edits stay pending until apply() or commit()
     * runs, and getters see only values already applied.
     */
    private val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    override fun getStringValue(key: String): String? {
        return getString(key, null)
    }

    private fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    override fun putString(value: String, key: String) {
        editor.putString(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun putInt(value: Int, key: String) {
        editor.putInt(key, value)
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent value look the same.
     */
    override fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    /**
     * Falls back to 60 when no rest timer duration has been stored.
     */
    override fun getRestTimerDuration(): Int {
        return preferences.getInt("key_rest_timer_duration", 60)
    }

    override fun apply() {
        editor.apply()
    }

    /**
     * Unlike apply(), commit() writes synchronously on the calling thread, and its success result
     * is dropped here.
     */
    override fun commit() {
        editor.commit()
    }

    override fun remove(key: String) {
        editor.remove(key)
    }

    /**
     * Unlike getStringValue, the caller supplies the fallback that is returned when KEY_CMS_ENV is
     * missing.
     */
    override fun getCmsEnvironmentId(default: String): String? {
        return getString("KEY_CMS_ENV", default)
    }
}
