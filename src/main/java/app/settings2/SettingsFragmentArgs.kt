/*
 * Navigation arguments for the settings screen, carrying an optional row id that is read back from
 * a Bundle.
 */
package app.settings2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val rowId: String? = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
            // A missing key yields "", while a present key yields whatever getString returns,
            // including null, so a missing key and a stored null produce different results.
            val rowId : String? = if (bundle.containsKey("rowId")) {
                bundle.getString("rowId")
            } else {
                ""
            }
            return SettingsFragmentArgs(rowId)
        }
    }
}
