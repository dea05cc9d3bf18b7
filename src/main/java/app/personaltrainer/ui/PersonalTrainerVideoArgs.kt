/*
 * Carries the navigation arguments for the personal trainer video screen and rebuilds them from a
 * Bundle. fromBundle checks each key in turn: workout, resumeSessionId, collectionName and planId
 * must be present, while fromScreen may be absent and then defaults to null.
 */
package app.personaltrainer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import java.io.Serializable

public data class PersonalTrainerVideoArgs(
  public val workout: CommunityWorkout,
  public val resumeSessionId: String?,
  public val collectionName: String,
  public val planId: String?,
  public val fromScreen: String? = null,
) : NavArgs {
  public override fun toString(): String = "PersonalTrainerVideoFragmentArgs(workout=" +
      workout + ", resumeSessionId=" + resumeSessionId + ", collectionName=" + collectionName +
      ", planId=" + planId + ", fromScreen=" + fromScreen + ")"

  public companion object {
    @JvmStatic
    @SuppressWarnings("deprecation")
    public fun fromBundle(bundle: Bundle): PersonalTrainerVideoArgs {
      // Sets the class loader before reading, so the workout object can be unmarshalled with this
      // app's classes.
      bundle.setClassLoader(PersonalTrainerVideoArgs::class.java.classLoader)
      val __workout : CommunityWorkout?
      if (bundle.containsKey("workout")) {
        // The workout is read through the generic get and a cast, which needs CommunityWorkout to
        // be Parcelable or Serializable; otherwise reading fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CommunityWorkout::class.java) ||
            Serializable::class.java.isAssignableFrom(CommunityWorkout::class.java)) {
          __workout = bundle.get("workout") as CommunityWorkout?
        } else {
          throw UnsupportedOperationException(CommunityWorkout::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Workout must be both present and non-null; a key mapped to null is rejected.
        if (__workout == null) {
          throw IllegalArgumentException("Argument \"workout\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workout\" is missing and does not have an android:defaultValue")
      }
      val __resumeSessionId : String?
      if (bundle.containsKey("resumeSessionId")) {
        // The key must exist, but its value may be null and is then kept as a null id; planId
        // follows the same rule.
        __resumeSessionId = bundle.getString("resumeSessionId")
      } else {
        throw IllegalArgumentException("Required argument \"resumeSessionId\" is missing and does not have an android:defaultValue")
      }
      val __collectionName : String?
      if (bundle.containsKey("collectionName")) {
        __collectionName = bundle.getString("collectionName")
        // Unlike the session and plan ids, collectionName must be non-null as well as present.
        if (__collectionName == null) {
          throw IllegalArgumentException("Argument \"collectionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"collectionName\" is missing and does not have an android:defaultValue")
      }
      val __planId : String?
      if (bundle.containsKey("planId")) {
        __planId = bundle.getString("planId")
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
      }
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        // Only fromScreen is optional: a missing key gives null, matching the constructor default.
        __fromScreen = bundle.getString("fromScreen")
      } else {
        __fromScreen = null
      }
      return PersonalTrainerVideoArgs(__workout, __resumeSessionId, __collectionName, __planId,
          __fromScreen)
    }

  }
}
