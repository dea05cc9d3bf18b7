package app.secureprefs

interface PreferenceAccessor {
    fun putString(key: String, value: String)
    fun getStringValue(key: String): String?
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String): Int
    /**
     * Takes the value before the key, unlike the other put methods.
     */
    fun putInt(value: Int, key: String)
    fun getString4(key: String): String?
    fun remove(key: String)
    fun clear()
    fun getSize(): Int
    fun commit2()
}
