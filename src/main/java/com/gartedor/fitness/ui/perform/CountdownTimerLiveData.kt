package com.gartedor.fitness.ui.perform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Timer ticks go to observers of this object every 50 ms, but timerState only gets forced updates
 * and the finishing value.
 */
class CountdownTimerLiveData : LiveData<CountdownTimerLiveData.TimerStatus>() {

    data class TimerStatus(
        val timeLeft: Long,
        val isRunning: Boolean,
        val duration: Long,
    ) {
        val isFinished: Boolean get() = timeLeft == 0L

        val timeLeftInSeconds: Long
            // + 999 ensures we round up if there's a remainder
            // e.g 59999 => 60 seconds rather than 59 seconds
            get() = (timeLeft + 999) / 1000

        val durationInSeconds: Long
            get() = duration / 1000
    }

    enum class State {
        Idle,
        Running,
        /**
         * Started, but with no ticking Timer because nothing is observing.
         */
        RunningButInactive,
    }

    private var state = State.Idle
        set(value) {
            field = value
        }

    private val _state = MutableLiveData<TimerStatus>()
    val timerState: LiveData<TimerStatus> = _state
    /**
     * Defaults to 30 s; every change re-emits immediately.
     */
    private var duration = 30000L
        set(value) {
            field = value
            emitTime(true)
        }
    /**
     * Null while idle, so elapsed time is then accruedTime alone.
     */
    private var startTime: Long? = null
    private var accruedTime = 0L
    private var timer: Timer? = null

    val isRunning: Boolean
        get() = state != State.Idle

    // It's valid for a timer to be "started", but with 0 seconds in progress
    // Because of this, we track whether or not a timer has been run (state not Idle)
    fun isInProgress(): Boolean = isRunning || totalElapsedTime != 0L

    override fun onActive() {
        super.onActive()
        startTimerIfRequired()
    }

    override fun onInactive() {
        super.onInactive()
        // Ticking stops without observers, but startTime stays set, so elapsed time keeps counting
        // by wall clock.
        cancelTimer()
    }

    fun setDurationInSeconds(timerDuration: Int) {
        // 1000L keeps the multiply in Long, e.g. 45 gives 45000 ms.
        this.duration = timerDuration * 1000L
    }

    fun pause() {
        // It's only valid to pause a running timer
        if (!isRunning) return
        // add the time since the timer started to the accrued runtime
        this.accruedTime = totalElapsedTime

        startTime = null

        // set state & cancel
        this.state = State.Idle
        cancelTimer()

        emitTime(true)
    }

    fun resume() {
        // It's only valid to resume a timer that's "Idle"
        if (isRunning) return

        // Ticking waits for onActive if nothing is observing yet.
        this.state = State.RunningButInactive
        startTime = System.currentTimeMillis()

        startTimerIfRequired()
    }

    fun reset() {
        // It's only valid to reset a timer that's been started
        if (!isInProgress()) return

        this.accruedTime = 0
        this.startTime = null
        cancelTimer()
        this.state = State.Idle

        emitTime(true)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null

        // Lets the next onActive restart ticking.
        if (state == State.Running) {
            state = State.RunningButInactive
        }
    }

    private fun emitTime(force: Boolean = false) {
        val timeSinceStartMs = totalElapsedTime

        // Clamped at zero, e.g. 30000 duration with 31000 elapsed gives 0.
        val timeLeftMs = max(0L, duration - timeSinceStartMs)
        val timerFinished = timeLeftMs == 0L

        val current = TimerStatus(
            timeLeft = timeLeftMs,
            isRunning = isRunning,
            duration = duration,
        )

        // postValue because ticks run on the Timer's thread; _state is only set on main.
        postValue(current)

        if (force || timerFinished) {
            GlobalScope.launch(Dispatchers.Main) {
                this@CountdownTimerLiveData._state.value = current
            }
        }

        if (timerFinished) {
            GlobalScope.launch(Dispatchers.Main) {
                // Reset emits again with the full duration, so the finished status is followed by
                // a fresh one.
                this@CountdownTimerLiveData.reset()
            }
        }
    }

    private fun startTimerIfRequired() {

        if (state != State.RunningButInactive) return
        state = State.Running

        timer = Timer().also {
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    emitTime()
                }
            }, 50, 50)
        }

        // Emit now so observers don't wait for the first 50 ms tick.
        emitTime(true)
    }

    val totalElapsedTime: Long
        get() {
            var timeSinceStartMs = accruedTime
            startTime?.also { startTime ->
                if (isRunning) {
                    // e.g. 10000 accrued, started 5000 ms ago gives 15000.
                    timeSinceStartMs += System.currentTimeMillis() - startTime
                }
            }
            return timeSinceStartMs
        }
}
