/*
 * Navigation action to the social sharing screen, carrying a sharing type and a workout id. Each
 * read of arguments builds a new Bundle.
 */
package app.history.workout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import java.io.Serializable

data class ViewSocialSharingAction(
    val type: SocialSharingType,
    val workoutId: String

) : NavDirections {
    override val actionId: Int = R.id.actionViewSocialSharing

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            var typeStored = false
            // Parcelable is checked first, so a type implementing both interfaces is stored with
            // putParcelable; the check is made on the class, so it gives the same result on every
            // call.
            if (Parcelable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
                typeStored = true
            } else if (Serializable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
                typeStored = true
            }
            // If the type is neither Parcelable nor Serializable, the read throws instead of
            // returning a Bundle without "type".
            if (!typeStored) {
                throw UnsupportedOperationException(SocialSharingType::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("workoutId", this.workoutId)
            return result
        }

    override fun toString(): String = "ActionViewSocialSharing(type=$type, workoutId=$workoutId)"
}
