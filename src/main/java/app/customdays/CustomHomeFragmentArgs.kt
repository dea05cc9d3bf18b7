/*
 * Reads the optional initPage navigation argument from a Bundle into an immutable args object.
 */
package app.customdays

import android.os.Bundle
import android.os.Parcelable
import com.gartedor.fitness.ui.custom.home.CustomPage
import java.io.Serializable
import androidx.navigation.NavArgs

data class CustomHomeFragmentArgs(
    val initPage: CustomPage? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomHomeFragmentArgs {
            // Lets the bundle unmarshal a CustomPage stored as Parcelable or Serializable.
            bundle.classLoader = CustomHomeFragmentArgs::class.java.classLoader
            val __initPage : CustomPage?
            if (bundle.containsKey("initPage")) {
                // A present key requires CustomPage to be Parcelable or Serializable, otherwise
                // fromBundle throws. A missing key yields a null initPage, and a stored value of
                // another type fails the cast.
                if (Parcelable::class.java.isAssignableFrom(CustomPage::class.java) ||
                    Serializable::class.java.isAssignableFrom(CustomPage::class.java)) {
                    __initPage = bundle.get("initPage") as CustomPage?
                } else {
                    throw UnsupportedOperationException(CustomPage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __initPage = null
            }
            return CustomHomeFragmentArgs(__initPage)
        }
    }
}
