/*
 * Emits the milliseconds elapsed since startTime, every 100 ms while the LiveData has active
 * observers. A java.util.Timer starts in onActive and is cancelled in onInactive. setStartTime
 * posts one value at once, and nothing is posted while startTime is null.
 */
package com.gartedor.fitness.ui.perform

import androidx.lifecycle.LiveData
import java.util.Timer
import java.util.TimerTask

class TimerLiveData : LiveData<Long>() {
    private var timer: Timer? = null
    var startTime: Long? = null

    private val isRunning: Boolean
        get() = timer != null

    override fun onActive() {
        super.onActive()
        startTimerIfRequired()
    }

    override fun onInactive() {
        super.onInactive()
        stop()
    }

    fun setStartTime(time: Long) {
        this.startTime = time
        emitTime()
    }

    private fun emitTime() {
        startTime?.let { start ->
            val delta = System.currentTimeMillis() - start
            // postValue is used because the TimerTask runs on the Timer's background thread.
            postValue(delta)
        }
    }

    private fun startTimerIfRequired() {
        // Guards against a second Timer if onActive repeats without an onInactive between.
        if (isRunning) return

        val timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                emitTime()
            }
        }, DELAY_IN_MILLIS, DELAY_IN_MILLIS)

        this.timer = timer
    }

    private fun stop() {
        this.timer?.cancel()
        this.timer = null
    }

    companion object {
        private const val DELAY_IN_MILLIS = 100L
    }
}
