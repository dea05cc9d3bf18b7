package app.share

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the receive-shared screen: the token of the shared payload to fetch. Required and
 * non-null, so a missing or null value throws instead of defaulting.
 */
data class ShareData(val token: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareData {
            bundle.classLoader = ShareData::class.java.classLoader
            if (!bundle.containsKey("token")) {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val token = bundle.getString("token")
                ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            return ShareData(token)
        }
    }
}
