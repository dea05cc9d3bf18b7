/*
 * Reads the required content argument from a navigation Bundle and wraps it. fromBundle throws
 * instead of returning when the key is absent, the value is null, or the content type cannot be
 * carried by a Bundle.
 */
package app.loyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import java.io.Serializable

data class LoyaltyOnboardingFragmentArgs(
    val content: LoyaltyOnboardingContent
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyOnboardingFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel the app's own content class
            // when the value is read below.
            bundle.classLoader = LoyaltyOnboardingFragmentArgs::class.java.classLoader
            val __content : LoyaltyOnboardingContent
            if (!bundle.containsKey("content")) {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            } else {
                // This checks only the declared class, not the stored value, so the outcome is the
                // same for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(LoyaltyOnboardingContent::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LoyaltyOnboardingContent::class.java)
                ) {
                    throw UnsupportedOperationException(LoyaltyOnboardingContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets past containsKey and is rejected here.
                // A non-null value of another type fails the cast with ClassCastException.
                __content = bundle.get("content") as LoyaltyOnboardingContent?
                    ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            }
            return LoyaltyOnboardingFragmentArgs(__content)
        }
    }
}
