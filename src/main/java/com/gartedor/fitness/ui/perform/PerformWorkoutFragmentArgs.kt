/*
 * Converts the perform-workout screen's arguments to and from a Bundle and a SavedStateHandle
 * under the keys "name", "planId", "dayId", "type", "sessionId" and "fromScreen". The two readers
 * check every key in the same order and throw IllegalArgumentException on the first missing
 * required key, or on a null value for name, dayId or type. fromScreen is the only key that may be
 * absent, in which case it reads as null. The writers store every property, nulls included, so
 * their output passes the readers' key checks. The session type is stored as Parcelable or
 * Serializable depending on which interface WorkoutSessionType implements.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import java.io.Serializable

/**
 * Navigation arguments for the perform workout screen.
 */
data class PerformWorkoutFragmentArgs(
    val name: String,
    val planId: String?,
    val dayId: String,
    val type: WorkoutSessionType,
    val sessionId: String?,
    val fromScreen: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("deprecation", "unchecked")
        public fun fromBundle(bundle: Bundle): PerformWorkoutFragmentArgs {
            // Points the bundle at this class's class loader so that it can resolve app classes
            // such as WorkoutSessionType when it unpacks the "type" value.
            bundle.classLoader = PerformWorkoutFragmentArgs::class.java.classLoader
            val __name : String?
            if (bundle.containsKey("name")) {

                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // planId may hold null, but its key must still be present: a stored null is accepted,
            // while a missing key throws.
            val __planId : String?
            if (bundle.containsKey("planId")) {

                __planId = bundle.getString("planId")
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }
            val __dayId : String?
            if (bundle.containsKey("dayId")) {

                __dayId = bundle.getString("dayId")
                if (__dayId == null) {
                    throw IllegalArgumentException("Argument \"dayId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dayId\" is missing and does not have an android:defaultValue")
            }
            val __type : WorkoutSessionType?
            if (bundle.containsKey("type")) {
                // Tests the WorkoutSessionType class rather than the stored value, so if the class
                // implements neither interface, a present "type" key always throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(WorkoutSessionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
                    // A stored value of some other class fails this cast with ClassCastException
                    // rather than IllegalArgumentException.
                    __type = bundle.get("type") as WorkoutSessionType?
                } else {
                    throw UnsupportedOperationException(WorkoutSessionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Like planId, sessionId accepts a stored null but throws when its key is missing.
            val __sessionId : String?
            if (bundle.containsKey("sessionId")) {

                __sessionId = bundle.getString("sessionId")
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives null here, the same value as the constructor default, so callers
            // can leave it out.
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {

                __fromScreen = bundle.getString("fromScreen")
            } else {
                __fromScreen = null
            }
            return PerformWorkoutFragmentArgs(__name, __planId, __dayId, __type, __sessionId, __fromScreen)
        }

        /**
         * Uses the same keys, order and null rules as fromBundle but reads through the handle's
         * get operator, so it needs no class-loader step.
         */
        @JvmStatic
        @Suppress("deprecation", "unchecked")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PerformWorkoutFragmentArgs {
            val __name : String?
            if (savedStateHandle.contains("name")) {

                __name = savedStateHandle["name"]
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __planId : String?
            if (savedStateHandle.contains("planId")) {

                __planId = savedStateHandle["planId"]
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }
            val __dayId : String?
            if (savedStateHandle.contains("dayId")) {

                __dayId = savedStateHandle["dayId"]
                if (__dayId == null) {
                    throw IllegalArgumentException("Argument \"dayId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dayId\" is missing and does not have an android:defaultValue")
            }
            val __type : WorkoutSessionType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(WorkoutSessionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
                    __type = savedStateHandle["type"]
                } else {
                    throw UnsupportedOperationException(WorkoutSessionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __sessionId : String?
            if (savedStateHandle.contains("sessionId")) {

                __sessionId = savedStateHandle["sessionId"]
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {

                __fromScreen = savedStateHandle["fromScreen"]
            } else {
                __fromScreen = null
            }
            return PerformWorkoutFragmentArgs(__name, __planId, __dayId, __type, __sessionId,
                    __fromScreen)
        }
    }

    /**
     * Writes all six keys even when planId, sessionId or fromScreen is null, because putString
     * with null still stores the key and fromBundle requires planId and sessionId to exist.
     */
    public fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("name", this.name)
        __result.putString("planId", this.planId)
        __result.putString("dayId", this.dayId)
        // Parcelable is tested first, so a type implementing both interfaces is written with
        // putParcelable; fromBundle reads either form through the plain get.
        if (Parcelable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
            __result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
            __result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(WorkoutSessionType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("sessionId", this.sessionId)
        __result.putString("fromScreen", this.fromScreen)
        return __result
    }

    /**
     * Produces the form that fromSavedStateHandle reads back, with the same keys and the same
     * Parcelable-first choice for the type.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("name", this.name)
        __result.set("planId", this.planId)
        __result.set("dayId", this.dayId)
        if (Parcelable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
            __result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
            __result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(WorkoutSessionType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.set("sessionId", this.sessionId)
        __result.set("fromScreen", this.fromScreen)
        return __result
    }
}
