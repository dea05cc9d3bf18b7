package app.loyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartedor.loyalty.onboarding.domain.model.PrivaRiaContent
import java.io.Serializable

data class PrivaRiaFragmentArgs(
    val content: PrivaRiaContent
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivaRiaFragmentArgs {
            bundle.classLoader = PrivaRiaFragmentArgs::class.java.classLoader
            val __content : PrivaRiaContent
            if (!bundle.containsKey("content")) {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(PrivaRiaContent::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PrivaRiaContent::class.java)
                ) {
                    throw UnsupportedOperationException(PrivaRiaContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __content = bundle.get("content") as PrivaRiaContent?
                    ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            }
            return PrivaRiaFragmentArgs(__content)
        }
    }
}
