package app.settings2

/**
 * Holder of the settings whose stored form is a string value.
 */
class SettingsHolder {

    /** A mode setting, stored as its value ("off"). */
    enum class Mode(val value: String) {
        Off("off");

        companion object {
            /** The mode stored as [value], or null for an unknown value. */
            @JvmStatic
            fun fromValue(value: String): Mode? = entries.firstOrNull { it.value == value }
        }
    }
}
