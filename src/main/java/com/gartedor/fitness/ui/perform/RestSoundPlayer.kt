/*
 * Schedules a rest-end sound from the countdown timer status and a sound on/off setting.
 * scheduledPlayback records whether playback is queued, so handleStatusChanged calls playAtTime or
 * stop only when the wanted state changes. release frees the player.
 */
package com.gartedor.fitness.ui.perform

import android.content.Context
import app.audio.player.SoundPlayer

/** This class manages the rest sound effect playback. */
class RestSoundPlayer(context: Context) {

    private val soundEffect = SoundPlayer().apply {
        prepare(context, 1300)
    }

    private var scheduledPlayback = false
    private var soundEnabled = false

    private fun handleStatusChanged(status: CountdownTimerLiveData.TimerStatus) {
        val shouldPlay = status.isRunning && !status.isFinished && soundEnabled
        // Because of this check, repeated running updates do not reschedule the sound.
        if (shouldPlay == scheduledPlayback) {
            return
        }
        if (shouldPlay) {
            soundEffect.playAtTime(status.timeLeft)
        } else {
            soundEffect.stop()
        }
        scheduledPlayback = shouldPlay
    }

    fun onRestTimeStatusChanged(status: CountdownTimerLiveData.TimerStatus) {
        status.toString()
        if (status.isFinished) {
            // A finished timer clears the flag without calling stop, so the next running status
            // schedules the sound again.
            scheduledPlayback = false
        }
        handleStatusChanged(status)
    }

    fun onSoundSettingChanged(enabled: Boolean, status: CountdownTimerLiveData.TimerStatus?) {
        soundEnabled = enabled
        if (status == null) return
        // Enabling the sound while the timer runs schedules it at once, and disabling it while the
        // timer runs stops any queued sound.
        if (enabled && status.isRunning && !scheduledPlayback) {
            handleStatusChanged(status)
        } else if (!enabled && status.isRunning) {
            scheduledPlayback = false
            soundEffect.stop()
        }
    }

    fun release() = soundEffect.release()
}
