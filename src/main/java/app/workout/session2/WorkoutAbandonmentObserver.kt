/*
 * Flags a workout as abandoned when the screen starts again at least 30 minutes after this session
 * was last stopped or paused. Stopping or pausing stores the current time and sessionId; starting
 * reads them back and notifies listener with the stored time only if the stored id equals
 * sessionId. storage is lateinit, so it must be assigned before the first lifecycle callback.
 */
package app.workout.session2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.secureprefs.PreferenceAccessor
import java.util.Date

class WorkoutAbandonmentObserver : DefaultLifecycleObserver {

    lateinit var storage: PreferenceAccessor
    var sessionId: String = ""
    var lastActivityTime: Long = 0
    var listener: AbandonedWorkoutListener? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        checkAbandonedWorkout()
    }

    override fun onStop(owner: LifecycleOwner) {
        persistSession()
        super.onStop(owner)
    }

    private fun getSessionStartTime(): Date? {
        val sessionIdFromStorage = storage.getStringValue("sessionId")
        val timeFromStorage = storage.getStringValue("time")?.toLongOrNull()?.let { Date(it) }
        // A different stored session, or a missing or non-numeric time, yields null, so the check
        // is skipped.
        return if (sessionId == sessionIdFromStorage) timeFromStorage else null
    }

    fun checkAbandonedWorkout() {
        val workoutStartTime = getSessionStartTime() ?: return

        // Calculate the time difference in minutes
        val currentTime = Date()
        val duration = currentTime.time - workoutStartTime.time
        val minutesDifference = duration / (1000 * 60)
        workoutStartTime.toString()

        // 30 minutes in milliseconds
        if (duration >= 30 * 60 * 1000L) {
            listener?.onAbandonedWorkout(workoutStartTime)
        }
    }

    /** Records the session's time now, as stopping the screen does, when the window loses focus. */
    fun pause() = persistSession()

    private fun persistSession() {
        val currentTime = Date().time.toString()
        storage.putString(currentTime, "time")
        storage.putString(sessionId, "sessionId")
        storage.commit()
    }

    interface AbandonedWorkoutListener {
        fun onAbandonedWorkout(date: Date)
    }
}
