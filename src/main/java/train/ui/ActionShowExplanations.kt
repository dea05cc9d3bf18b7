/*
 * Carries a playlist, a position in it and the calling screen to the explanations destination. It
 * packs them into the argument Bundle that navigation reads along with the action id.
 */
package train.ui

import com.gartedor.fitness.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import java.io.Serializable

data class ActionShowExplanations(
    val playlist: ExplanationPlaylist,
    val index: Int,
    val fromScreen: String? = "workout"
) : NavDirections {
    override val actionId = R.id.action_showExplanations

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared playlist class, not the value, so every call takes the
            // same branch. A class that is neither Parcelable nor Serializable makes each read of
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                result.putParcelable("playlist", this.playlist as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                result.putSerializable("playlist", this.playlist as Serializable)
            } else {
                throw UnsupportedOperationException(ExplanationPlaylist::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("index", this.index)
            // fromScreen defaults to "workout" but may be null, and a null is still stored under
            // its key.
            result.putString("fromScreen", this.fromScreen)
            return result
        }
}
