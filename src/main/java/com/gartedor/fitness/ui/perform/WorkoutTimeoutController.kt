/*
 * Measures how long a workout sat idle: ON_STOP saves the current time and session id to
 * preferences, and ON_START or setSession compares that time with now and reports through
 * callback. A saved time counts only when its stored session id matches the one given to
 * setSession.
 */
package com.gartedor.fitness.ui.perform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.secureprefs.PreferenceAccessor
import java.util.Date

class WorkoutTimeoutController(
    val store: PreferenceAccessor
) : LifecycleObserver {

    var callback: Callback? = null
    private var sessionId = ""

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun checkWhenUserLastUpdatedWorkout() {
        // No callback fires when nothing is saved, the time does not parse or the session differs.
        val lastInteractionTime = getLastInteractionDate() ?: return
        val interactionDiffInMillis = Date().time - lastInteractionTime.time
        val diff = interactionDiffInMillis / (60 * 1000)
        lastInteractionTime.toString()
        // Long is tested first, so two hours or more reports only abandonment; 30 minutes idle
        // gives onShortTimeout, and under 15 gives nothing.
        when {
            interactionDiffInMillis >= LONG_INTERACTION_TIMEOUT -> callback?.onAbandonedWorkout(lastInteractionTime)
            interactionDiffInMillis >= SHORT_INTERACTION_TIMEOUT -> callback?.onShortTimeout(lastInteractionTime)
        }
    }

    private fun getLastInteractionDate(): Date? {
        val storedSessionId = store.getStringValue(KEY_SESSION)
        val time: String? = store.getStringValue(KEY_TIME)
        val date: Date? = time?.toLongOrNull()?.let(::Date)
        return date.takeIf { sessionId == storedSessionId }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun saveLastInteraction() {
        val now = Date().time
        // Stored as epoch-millisecond text so getLastInteractionDate can parse it with
        // toLongOrNull.
        store.putString(now.toString(), KEY_TIME)
        store.putString(sessionId, KEY_SESSION)
        store.apply()
    }

    fun setSession(session: String, callback: Callback) {
        this.sessionId = session
        this.callback = callback
        checkWhenUserLastUpdatedWorkout()
    }

    interface Callback {
        fun onAbandonedWorkout(lastInteraction: Date)
        fun onShortTimeout(lastInteraction: Date)
    }

    companion object {
        const val KEY_TIME = "time"
        const val KEY_SESSION = "sessionId"
        private const val TAG = "PERFORM"

        /**
         * Milliseconds: 120 minutes and 15 minutes.
         */
        const val LONG_INTERACTION_TIMEOUT = 120 * 60 * 1000
        const val SHORT_INTERACTION_TIMEOUT = 15 * 60 * 1000
    }
}
