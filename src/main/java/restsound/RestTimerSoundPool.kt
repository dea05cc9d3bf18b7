package restsound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.gartedor.fitness.R

/**
 * Plays the rest-timer countdown beep (res/raw/rest_timer_beep) for the last seconds of a rest.
 */
class RestTimerSoundPool(context: Context) {
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
        )
        .build()
    private val soundId: Int = soundPool.load(context, R.raw.rest_timer_beep, 1)
    private var streamId = 0

    /** Set from the rest-timer sheet's sound switch; a muted pool plays nothing. */
    var isMuted = false

    /** Plays the beep for the given number of seconds left (one beep per second, at most 5). */
    fun play(secondsLeft: Int) {
        stop()
        if (isMuted) return
        val beeps = secondsLeft.coerceIn(1, 5)
        streamId = soundPool.play(soundId, 1f, 1f, 1, beeps - 1, 1f)
    }

    fun stop() {
        if (streamId != 0) soundPool.stop(streamId)
        streamId = 0
    }

    fun release() {
        soundPool.release()
    }
}
