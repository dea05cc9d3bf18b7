/*
 * Navigation arguments for the follow-along intro screen, written as a plain class with
 * hand-written equals, hashCode and toString over all five properties. fromBundle follows the same
 * Bundle rules as the workout screen's arguments: workout and planId keys are required, and the
 * other three default to null, false and null when absent.
 */
package app.followalongintro

import android.os.Bundle
import android.os.Parcelable
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import androidx.navigation.NavArgs
import java.io.Serializable

class FollowAlongIntroArgs(
  val workout: FollowAlongWorkout,
  val planId: String?,
  val resumeSessionId: String?,
  val isResumeFromHome: Boolean,
  val fromScreen: String?
) : NavArgs {

  /**
   * Two instances are equal only when all five properties match, with reference identity checked
   * first as a shortcut.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowAlongIntroArgs) return false
    if (workout != other.workout) return false
    if (planId != other.planId) return false
    if (resumeSessionId != other.resumeSessionId) return false
    if (isResumeFromHome != other.isResumeFromHome) return false
    if (fromScreen != other.fromScreen) return false
    return true
  }

  /**
   * This is a 31-multiplier hash over the same five properties equals compares, using 0 for each
   * null string, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = workout.hashCode()
    result = 31 * result + (planId?.hashCode() ?: 0)
    result = 31 * result + (resumeSessionId?.hashCode() ?: 0)
    result = 31 * result + isResumeFromHome.hashCode()
    result = 31 * result + (fromScreen?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DrataVioIntroFragmentArgs(" +
      "workout=$workout, " +
      "planId=$planId, " +
      "resumeSessionId=$resumeSessionId, " +
      "isResumeFromHome=$isResumeFromHome, " +
      "fromScreen=$fromScreen" +
      ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FollowAlongIntroArgs {
      bundle.classLoader = FollowAlongIntroArgs::class.java.classLoader
      // The key check comes first, so a missing workout key throws before the
      // Parcelable/Serializable check is reached.
      return if (!bundle.containsKey("workout")) {
        throw IllegalArgumentException("Required argument \"workout\" is missing and does not have an android:defaultValue")
      } else if (Parcelable::class.java.isAssignableFrom(FollowAlongWorkout::class.java) ||
          Serializable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)
      ) {
        // A present key holding null throws IllegalArgumentException; a stored value of another
        // type fails the cast instead.
        val workout = bundle.get("workout") as FollowAlongWorkout? ?: throw IllegalArgumentException(
          "Argument \"workout\" is marked as non-null but was passed a null value."
        )
        val resumeSessionId = if (bundle.containsKey("resumeSessionId")) {
          bundle.getString("resumeSessionId")
        } else {
          null
        }
        val isResumeFromHome = if (bundle.containsKey("isResumeFromHome")) {
          bundle.getBoolean("isResumeFromHome")
        } else {
          false
        }
        // planId must exist as a key but may hold null.
        val planId: String? = if (!bundle.containsKey("planId")) {
          throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
        } else {
          bundle.getString("planId")
        }
        // fromScreen defaults to null when the key is absent, the same as a stored null.
        val fromScreen =
          if (bundle.containsKey("fromScreen")) bundle.getString("fromScreen") else null
        FollowAlongIntroArgs(
          workout = workout,
          planId = planId,
          resumeSessionId = resumeSessionId,
          isResumeFromHome = isResumeFromHome,
          fromScreen = fromScreen
        )
      } else {
        // This branch is reached only if FollowAlongWorkout is neither Parcelable nor
        // Serializable, which is fixed by its type.
        throw UnsupportedOperationException(
          FollowAlongWorkout::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.",
        )
      }
    }
  }
}
