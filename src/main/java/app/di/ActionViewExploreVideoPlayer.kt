/*
 * Navigation action for R.id.action_viewExploreVideoPlayer passing a videoUrl string and a
 * nullable RestDayAnalyticsModel that has no default, so callers must supply it even when it is
 * null.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.rest.RestDayAnalyticsModel
import java.io.Serializable

public data class ActionViewExploreVideoPlayer(
  public val videoUrl: String,
  public val analyticsModel: RestDayAnalyticsModel?
) : NavDirections {
  override val actionId: Int = R.id.action_viewExploreVideoPlayer

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("videoUrl", this.videoUrl)
      // The model is stored as Parcelable if its declared class allows, else as Serializable; if
      // neither applies, the key is left out without an error.
      if (Parcelable::class.java.isAssignableFrom(RestDayAnalyticsModel::class.java)) {
        result.putParcelable("analyticsModel", this.analyticsModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RestDayAnalyticsModel::class.java)) {
        result.putSerializable("analyticsModel", this.analyticsModel as Serializable?)
      }
      return result
    }
}
