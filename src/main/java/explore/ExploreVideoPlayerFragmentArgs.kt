/*
 * Rebuilds the video player screen's navigation arguments from a Bundle. videoUrl is required, and
 * a missing or null value throws IllegalArgumentException. analyticsModel is optional and stays
 * null when its key is absent. When the key is present, the value is read untyped and cast, after
 * a check that RestDayAnalyticsModel is Parcelable or Serializable.
 */
package explore

import android.os.Bundle
import android.os.Parcelable
import com.gartedor.fitness.ui.athlete.rest.RestDayAnalyticsModel
import java.io.Serializable
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

data class ExploreVideoPlayerFragmentArgs(
    val videoUrl: String,
    val analyticsModel: RestDayAnalyticsModel? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExploreVideoPlayerFragmentArgs {
            val __videoUrl : String?
            if (NavArgsHelper.hasArgument(bundle, "bundle", ExploreVideoPlayerFragmentArgs::class.java, "videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val __analyticsModel : RestDayAnalyticsModel?
            if (bundle.containsKey("analyticsModel")) {
                // This checks the declared type, not the stored value. If the model type
                // implemented neither interface, any bundle carrying the key would throw
                // UnsupportedOperationException, even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(RestDayAnalyticsModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(RestDayAnalyticsModel::class.java)) {
                    // A stored null passes the nullable cast. A value of any other type throws
                    // ClassCastException.
                    __analyticsModel = bundle.get("analyticsModel") as RestDayAnalyticsModel?
                } else {
                    throw UnsupportedOperationException(
                        RestDayAnalyticsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __analyticsModel = null
            }
            return ExploreVideoPlayerFragmentArgs(__videoUrl, __analyticsModel)
        }
    }
}
