/*
 * Holds the arguments for the workout-completed screen and converts them to and from a Bundle and
 * a SavedStateHandle under six fixed string keys. The two writers and the two readers use the same
 * keys, so renaming a key means changing all four methods. When reading, summary and
 * percentageComplete are required and a missing key throws IllegalArgumentException. The two flags
 * default to false. The two strings default to the four-character text "null", not to a null
 * reference, whether the value comes from the constructor or from an absent key.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import java.io.Serializable

data class WorkoutCompletedFragmentArgs(
    val summary: WorkoutCompletedSummary,
    val percentageComplete: Int,
    val isBeta: Boolean = false,
    val isSimpleWorkout: Boolean = false,
    val workoutStart: String? = "null",
    val workoutEndType: String? = "null",
) : NavArgs {
    /**
     * The checks test the declared type WorkoutCompletedSummary, not the runtime object, so every
     * call takes the same branch. Parcelable is tested first, so a type that implements both
     * interfaces is written with putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
            result.putParcelable("summary", this.summary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
            result.putSerializable("summary", this.summary as Serializable)
        } else {
            // Reached only when WorkoutCompletedSummary implements neither interface; every call
            // then throws before any other key is written.
            throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("percentageComplete", this.percentageComplete)
        result.putBoolean("isBeta", this.isBeta)
        result.putBoolean("isSimpleWorkout", this.isSimpleWorkout)
        // putString keeps a null reference as null, which a reader can tell apart from the default
        // text "null".
        result.putString("workoutStart", this.workoutStart)
        result.putString("workoutEndType", this.workoutEndType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what this
        // writes.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
            result.set("summary", this.summary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
            result.set("summary", this.summary as Serializable)
        } else {
            throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("percentageComplete", this.percentageComplete)
        result.set("isBeta", this.isBeta)
        result.set("isSimpleWorkout", this.isSimpleWorkout)
        result.set("workoutStart", this.workoutStart)
        result.set("workoutEndType", this.workoutEndType)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): WorkoutCompletedFragmentArgs {
            // The class loader is set before any value is read so the Bundle can rebuild the
            // summary object using this app's classes.
            bundle.classLoader = WorkoutCompletedFragmentArgs::class.java.classLoader
            val __summary : WorkoutCompletedSummary?
            if (bundle.containsKey("summary")) {
                if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
                    // If the stored value is not a `WorkoutCompletedSummary`, this cast throws
                    // ClassCastException rather than IllegalArgumentException.
                    __summary = bundle.get("summary") as WorkoutCompletedSummary?
                } else {
                    throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The summary property is non-null, so a key that is present but holds null is
                // rejected here.
                if (__summary == null) {
                    throw IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue")
            }
            val __percentageComplete : Int
            // getInt returns 0 for an absent key, so presence is tested first to make a missing
            // percentageComplete throw rather than silently become 0.
            if (bundle.containsKey("percentageComplete")) {
                __percentageComplete = bundle.getInt("percentageComplete")
            } else {
                throw IllegalArgumentException("Required argument \"percentageComplete\" is missing and does not have an android:defaultValue")
            }
            val __isBeta : Boolean
            // This flag is optional: an absent key gives false, the same as the constructor
            // default.
            if (bundle.containsKey("isBeta")) {
                __isBeta = bundle.getBoolean("isBeta")
            } else {
                __isBeta = false
            }
            val __isSimpleWorkout : Boolean
            if (bundle.containsKey("isSimpleWorkout")) {
                __isSimpleWorkout = bundle.getBoolean("isSimpleWorkout")
            } else {
                __isSimpleWorkout = false
            }
            val __workoutStart : String?
            if (bundle.containsKey("workoutStart")) {
                // If the key is present but holds null, the result is null. Only an absent key
                // gives the text "null".
                __workoutStart = bundle.getString("workoutStart")
            } else {
                __workoutStart = "null"
            }
            val __workoutEndType : String?
            if (bundle.containsKey("workoutEndType")) {
                __workoutEndType = bundle.getString("workoutEndType")
            } else {
                __workoutEndType = "null"
            }
            return WorkoutCompletedFragmentArgs(__summary, __percentageComplete, __isBeta,
                    __isSimpleWorkout, __workoutStart, __workoutEndType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WorkoutCompletedFragmentArgs {
            // Unlike fromBundle, no class loader is set here; values are read back through typed
            // get calls.
            val __summary : WorkoutCompletedSummary?
            if (savedStateHandle.contains("summary")) {
                if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
                    __summary = savedStateHandle.get<Any>("summary") as WorkoutCompletedSummary?
                } else {
                    throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__summary == null) {
                    throw IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue")
            }
            val __percentageComplete : Int?
            if (savedStateHandle.contains("percentageComplete")) {
                // A present key can still hold null in the handle, so it is rejected explicitly
                // because the property is a non-null Int.
                __percentageComplete = savedStateHandle.get<Int>("percentageComplete")
                if (__percentageComplete == null) {
                    throw IllegalArgumentException("Argument \"percentageComplete\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"percentageComplete\" is missing and does not have an android:defaultValue")
            }
            val __isBeta : Boolean?
            if (savedStateHandle.contains("isBeta")) {
                // Same null rejection as percentageComplete; an absent key still yields false.
                __isBeta = savedStateHandle.get<Boolean>("isBeta")
                if (__isBeta == null) {
                    throw IllegalArgumentException("Argument \"isBeta\" of type boolean does not support null values")
                }
            } else {
                __isBeta = false
            }
            val __isSimpleWorkout : Boolean?
            if (savedStateHandle.contains("isSimpleWorkout")) {
                __isSimpleWorkout = savedStateHandle.get<Boolean>("isSimpleWorkout")
                if (__isSimpleWorkout == null) {
                    throw IllegalArgumentException("Argument \"isSimpleWorkout\" of type boolean does not support null values")
                }
            } else {
                __isSimpleWorkout = false
            }
            val __workoutStart : String?
            if (savedStateHandle.contains("workoutStart")) {
                // A stored null passes through unchanged, and only an absent key yields "null",
                // matching fromBundle.
                __workoutStart = savedStateHandle.get<String>("workoutStart")
            } else {
                __workoutStart = "null"
            }
            val __workoutEndType : String?
            if (savedStateHandle.contains("workoutEndType")) {
                __workoutEndType = savedStateHandle.get<String>("workoutEndType")
            } else {
                __workoutEndType = "null"
            }
            // The nullable locals are smart-cast to non-null here because every path that left one
            // null has already thrown.
            return WorkoutCompletedFragmentArgs(__summary, __percentageComplete, __isBeta,
                    __isSimpleWorkout, __workoutStart, __workoutEndType)
        }
    }
}
