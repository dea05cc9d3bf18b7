/*
 * Builds the navigation request that opens the explanations screen. The playlist and starting
 * index given to the constructor, plus a fixed fromScreen label, are packed into a Bundle under
 * the keys playlist, index and fromScreen each time the navigation component reads arguments.
 * actionId names the destination action, and equals and hashCode compare all three values.
 */
package app.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import java.io.Serializable

class ActionShowExplanations : NavDirections {
    val playlist: ExplanationPlaylist
    val index: Int
    /**
     * No constructor sets this, so every instance carries this label.
     */
    val fromScreen: String? = "workout overview"

    constructor(
        playlist: ExplanationPlaylist,
        index: Int = 0
    ) {
        this.playlist = playlist
        this.index = index
    }

    override val actionId: Int
        get() = R.id.action_show_explanations

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen from the declared playlist class, not the instance, so the
            // outcome is the same for every object. If that class implements neither interface,
            // reading arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                result.putParcelable("playlist", this.playlist as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                result.putSerializable("playlist", this.playlist as Serializable)
            } else {
                throw UnsupportedOperationException(ExplanationPlaylist::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("index", this.index)
            result.putString("fromScreen", this.fromScreen)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ActionShowExplanations
        if (if (playlist != that.playlist) true else index != that.index) return false
        if (fromScreen != that.fromScreen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = playlist.hashCode()
        result = 31 * result + index
        result = 31 * result + (fromScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionShowExplanations(playlist=$playlist, index=$index, fromScreen=$fromScreen)"
    }
}
