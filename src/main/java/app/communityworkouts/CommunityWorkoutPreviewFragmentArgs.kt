/*
 * Rebuilds the community workout preview's navigation arguments from a Bundle. The workout id is
 * read from the key dravaLioId, collectionName is required as well, and fromScreen is optional
 * with an empty default.
 */
package app.communityworkouts

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.hasRequiredArg

data class CommunityWorkoutPreviewFragmentArgs(
    val communityWorkoutId: String ,
    val collectionName : String,
    val fromScreen : String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunityWorkoutPreviewFragmentArgs {
            // communityWorkoutId is checked through hasRequiredArg, while the other keys use
            // containsKey.
            if (!bundle.hasRequiredArg("bundle", CommunityWorkoutPreviewFragmentArgs::class.java, "dravaLioId")) {
                throw IllegalArgumentException("Required argument \"dravaLioId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the presence check and fails here, so
            // both a missing id and a null id end in IllegalArgumentException.
            val communityWorkoutId = bundle.getString("dravaLioId")
                ?: throw IllegalArgumentException("Argument \"dravaLioId\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("collectionName")) {
                throw IllegalArgumentException("Required argument \"collectionName\" is missing and does not have an android:defaultValue")
            }
            val collectionName = bundle.getString("collectionName")

                ?: throw IllegalArgumentException("Argument \"collectionName\" is marked as non-null but was passed a null value.")

            // A bundle without fromScreen yields "", while one holding fromScreen = null throws
            // instead of falling back to the default.
            val fromScreen =
                if (bundle.containsKey("fromScreen")) {
                    bundle.getString("fromScreen")
                        ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")}else{
                    ""}
            // The values are passed by position, so their order must match the constructor's id,
            // collectionName, fromScreen.
            return CommunityWorkoutPreviewFragmentArgs(communityWorkoutId, collectionName,fromScreen)
        }
    }
}
