/*
 * Describes a navigation action that starts a follow-along workout and carries its launch
 * arguments. getActionId returns the fixed action id, and getArguments packs the workout and four
 * optional fields into a Bundle under fixed string keys. equals, hashCode and toString compare or
 * print all five fields, so two actions with the same values are interchangeable.
 */
package app.followalongintro

import android.os.Bundle
import android.os.Parcelable
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.R
import o3.K_2
import java.io.Serializable

class ActionStartWorkout(
  val workout: FollowAlongWorkout,
  val planId: String?,
  val resumeSessionId: String?,
  val isResumeFromHome: Boolean,
  val fromScreen: String?
) : K_2 {

  override fun getActionId(): Int {
    return R.id.action_startWorkout
  }

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The check is made on the declared workout class, not the runtime object. If that class is
    // neither Parcelable nor Serializable, the error is thrown when arguments are built, not when
    // the action is created.
    if (Parcelable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
      result.putParcelable("workout", this.workout as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
      result.putSerializable("workout", this.workout as Serializable)
    } else {
      throw UnsupportedOperationException(
        FollowAlongWorkout::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    // Null strings are still stored under their keys, so a reader gets null back rather than a
    // missing key.
    result.putString("resumeSessionId", this.resumeSessionId)
    result.putBoolean("isResumeFromHome", this.isResumeFromHome)
    result.putString("planId", this.planId)
    result.putString("fromScreen", this.fromScreen)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionStartWorkout) return false
    if (workout != other.workout) return false
    if (planId != other.planId) return false
    if (resumeSessionId != other.resumeSessionId) return false
    if (isResumeFromHome != other.isResumeFromHome) return false
    if (fromScreen != other.fromScreen) return false
    return true
  }

  override fun hashCode(): Int {
    // This combines the same five fields that equals compares, each multiplied by 31, and null
    // strings count as 0, so equal actions get equal hashes.
    var result = workout.hashCode()
    result = 31 * result + (planId?.hashCode() ?: 0)
    result = 31 * result + (resumeSessionId?.hashCode() ?: 0)
    result = 31 * result + isResumeFromHome.hashCode()
    result = 31 * result + (fromScreen?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionStartWorkout(" +
      "workout=$workout, " +
      "planId=$planId, " +
      "resumeSessionId=$resumeSessionId, " +
      "isResumeFromHome=$isResumeFromHome, " +
      "fromScreen=$fromScreen" +
      ")"
  }
}
