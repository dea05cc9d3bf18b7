package app.secureprefs

interface PreferenceAccessor {
    fun putString2(key: String, value: String)
    fun getStringValue(key: String): String?
    fun putBoolean2(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt2(key: String): Int
    /**
     * Takes the value before the key, unlike the other put methods.
     */
    fun putInt2(value: Int, key: String)
    fun getString4(key: String): String?
    fun remove(key: String)
    fun clear()
    fun getSize(): Int
    fun commit2()
}
