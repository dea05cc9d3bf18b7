/*
 * Navigation action for R.id.action_viewExploreWorkoutResult taking an optional ExploreFilter and
 * a deeplinkWorkoutFilter string, both with defaults so the action can be built with no arguments.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import java.io.Serializable

public data class ActionViewExploreWorkoutResult(
  public val `filter`: ExploreFilter? = null,
  public val deeplinkWorkoutFilter: String = ""
) : NavDirections {
  override val actionId: Int = R.id.action_viewExploreWorkoutResult

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null filter is still written under "filter" as null; deeplinkWorkoutFilter is written on
      // every read whatever its value.
      if (Parcelable::class.java.isAssignableFrom(ExploreFilter::class.java)) {
        result.putParcelable("filter", this.filter as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExploreFilter::class.java)) {
        result.putSerializable("filter", this.filter as Serializable?)
      }
      result.putString("deeplinkWorkoutFilter", this.deeplinkWorkoutFilter)
      return result
    }
}
