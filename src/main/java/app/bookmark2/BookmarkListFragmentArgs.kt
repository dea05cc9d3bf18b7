/*
 * Rebuilds navigation arguments from a Bundle that must carry a non-null tabInformation string.
 * fromBundle sets the class loader before reading. It throws IllegalArgumentException both when
 * the key is absent and when the key maps to null, since no default exists.
 */
package app.bookmark2

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException

data class BookmarkListFragmentArgs(
    val tabInformation: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookmarkListFragmentArgs {
            bundle.setClassLoader(BookmarkListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("tabInformation")) {
                throw IllegalArgumentException("Required argument \"tabInformation\" is missing and does not have an android:defaultValue")
            }
            val tabInformation = bundle.getString("tabInformation")
                ?: throw IllegalArgumentException("Argument \"tabInformation\" is marked as non-null but was passed a null value.")
            return BookmarkListFragmentArgs(tabInformation)
        }
    }
}
