/*
 * Rebuilds the edit-custom-day arguments from a Bundle. Both keys must be present, but either
 * value may be null.
 */
package app.ui.callbacks

import android.os.Bundle

data class EditCustomDayFragmentArgs(
        val dayId: String?,
        val planId: String?,
    ) : androidx.navigation.NavArgs {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): EditCustomDayFragmentArgs {
                // The class loader is set before any read so that unparcelling uses this module's
                // loader.
                bundle.classLoader = EditCustomDayFragmentArgs::class.java.classLoader
                val __dayId : String?
                if (bundle.containsKey("dayId")) {
                    __dayId = bundle.getString("dayId")
                } else {
                    throw IllegalArgumentException("Required argument \"dayId\" is missing and does not have an android:defaultValue")
                }
                val __planId : String?
                if (bundle.containsKey("planId")) {
                    __planId = bundle.getString("planId")
                } else {
                    throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
                }
                return EditCustomDayFragmentArgs(__dayId, __planId)
            }
        }
    }
