package app.secureprefs

interface PreferenceAccessor {
    fun putString(value: String, key: String)
    fun getStringValue(key: String): String?
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String): Int
    /**
     * Takes the value before the key, like putString and unlike putBoolean.
     */
    fun putInt(value: Int, key: String)
    fun getCmsEnvironmentId(default: String): String?
    fun remove(key: String)
    fun apply()
    fun getRestTimerDuration(): Int
    fun commit()
}
