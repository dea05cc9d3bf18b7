/*
 * Carries one string argument through a Bundle under the key workoutId: toBundle writes it and
 * fromBundle reads it back, rejecting a missing or null value, so a round trip gives an equal
 * object.
 */
package app.ui.main

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the workout deep link screen: the id of the workout the link names.
 */
class WorkoutDeepLinkArgs(
    val workoutId: String,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("workoutId", workoutId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDeepLinkArgs {
            bundle.setClassLoader(WorkoutDeepLinkArgs::class.java.classLoader)
            // A missing key and a key holding null fail with different messages; both throw
            // IllegalArgumentException.
            if (!bundle.containsKey("workoutId")) {
                throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
            }
            val workoutId = bundle.getString("workoutId")
                ?: throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
            return WorkoutDeepLinkArgs(workoutId)
        }
    }

    /**
     * Equality and hash depend only on workoutId, the one value toBundle writes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutDeepLinkArgs) return false
        return workoutId == other.workoutId
    }

    override fun hashCode(): Int = workoutId.hashCode()

    override fun toString(): String = "WorkoutDeepLinkArgs(workoutId=$workoutId)"
}
