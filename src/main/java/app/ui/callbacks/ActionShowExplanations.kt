/*
 * Describes a navigation to the explanations destination. It packs a playlist, a start index and
 * an optional source screen name into a Bundle under the keys "playlist", "index" and
 * "fromScreen". Navigation reads both actionId and arguments from this object.
 */
package app.ui.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import java.io.Serializable

data class ActionShowExplanations(
                val playlist: ExplanationPlaylist,
                val index: Int,
                val fromScreen: String?,
            ) : androidx.navigation.NavDirections {
                override val actionId: Int get() = R.id.action_showExplanations

                @Suppress("DEPRECATION")
                override val arguments: Bundle get() {
                    val result = Bundle()
                    // The playlist goes in as Parcelable if its class implements Parcelable, and
                    // otherwise as Serializable. The check is made on the declared class, so the
                    // same branch is taken for every instance.
                    if (Parcelable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                        result.putParcelable("playlist", this.playlist as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
                        result.putSerializable("playlist", this.playlist as Serializable)
                    } else {
                        throw UnsupportedOperationException(ExplanationPlaylist::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    result.putInt("index", this.index)
                    result.putString("fromScreen", this.fromScreen)
                    return result
                }
            }
