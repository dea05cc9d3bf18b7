/*
 * Rebuilds the author screen's arguments from a navigation Bundle, requiring a non-null athleteId
 * and treating fromScreen as optional.
 */
package athlete.plans.author

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

data class AuthorFragmentArgs(
    val athleteId: String,
    val fromScreen: String
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthorFragmentArgs {
            // The helper decides whether athleteId is present, and if it is not, this fails before
            // the value is read.
            if (!NavArgsHelper.hasArgument(bundle, "bundle", AuthorFragmentArgs::class.java, "athleteId")) {
                throw IllegalArgumentException("Required argument \"athleteId\" is missing and does not have an android:defaultValue")
            }
            val athleteId = bundle.getString("athleteId") ?: throw IllegalArgumentException(
                "Argument \"athleteId\" is marked as non-null but was passed a null value.")
            // A missing fromScreen key gives an empty string, but a key that is present and holds
            // null throws, as athleteId does.
            val fromScreen = if (bundle.containsKey("fromScreen")) {
                bundle.getString("fromScreen") ?: throw IllegalArgumentException(
                    "Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return AuthorFragmentArgs(athleteId, fromScreen)
        }
    }
}
