/*
 * Navigation action for the explanations destination, carrying a playlist, a position in it, the
 * total exercise count and an optional source screen name as Bundle arguments. The playlist is
 * stored as Parcelable or as Serializable, whichever its class implements, checked in that order.
 */
package app.exercisepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import java.io.Serializable

data class ActionShowExplanations(
    val playlist: ExplanationPlaylist,
    val index: Int,
    val totalExerciseCount: Int,
    val fromScreen: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_show_explanations
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                result.putParcelable("playlist", this.playlist as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                result.putSerializable("playlist", this.playlist as Serializable)
            } else {
                // This branch runs when the playlist class implements neither interface, and
                // reading arguments then throws instead of returning a Bundle.
                throw UnsupportedOperationException(
                    ExplanationPlaylist::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putInt("index", this.index)
            result.putInt("totalExerciseCount", this.totalExerciseCount)
            result.putString("fromScreen", this.fromScreen)
            return result
        }
}
