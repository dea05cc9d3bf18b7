/*
 * Navigation direction to the social-sharing destination that carries the sharing type and workout
 * id as Bundle arguments under the keys "type" and "workoutId".
 */
package app.workoutcompleted

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import java.io.Serializable

data class SocialSharingAction(
    val type: SocialSharingType,
    val workoutId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_view_social_sharing

    override val arguments: Bundle
        get() = Bundle().apply {
            // The type is stored as a Parcelable when its class implements Parcelable, otherwise
            // as a Serializable. A class implementing neither makes every read of arguments throw.
            // Each read builds a new Bundle.
            if (Parcelable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
                putParcelable("type", this@SocialSharingAction.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
                putSerializable("type", this@SocialSharingAction.type as Serializable)
            } else {
                throw UnsupportedOperationException(SocialSharingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("workoutId", this@SocialSharingAction.workoutId)
        }

    override fun toString(): String = "ActionViewSocialSharing(type=$type, workoutId=$workoutId)"
}
