package app.audio.player

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler

/**
 * Plays one bundled clip and tracks progress through a handler-posted ticker.
 */
public class SoundPlayer {
    /**
     * Stays 0 until the prepared callback runs, because preparation is asynchronous.
     */
    internal var pauseAtMs: Int = 0

    internal var position: Long = 0L

    internal var active: Boolean = false

    internal var player: MediaPlayer? = null

    internal val progressTicker: ProgressTicker

    internal val handler: Handler

    init {
        this.handler = Handler()
        this.progressTicker = ProgressTicker(this)
    }

    public fun prepare(context: Context, leadMs: Int) {
        // Repeated calls are ignored while a player exists, so leadMs from later calls has no
        // effect.
        if (this.player != null) {
            return
        } else {
            // Raw audio resource bundled with the app
            val descriptor = context.getResources().openRawResourceFd(com.gartedor.fitness.R.raw.rest_timer_beep)
            val mediaPlayer: MediaPlayer = MediaPlayer()
            // Assigned before setup finishes, so a later prepare returns early even if setup
            // threw.
            this.player = mediaPlayer
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength())
            descriptor.close()
            mediaPlayer.setOnCompletionListener(CommunityWorkoutDetails(this))
            mediaPlayer.setOnPreparedListener(PreparedSeekListener(this, leadMs))
            // Returns at once; the listeners fire once preparation finishes.
            mediaPlayer.prepareAsync()
            return
        }
    }

    public fun stop() {
        val current: MediaPlayer? = this.player
        if (current != null) {
            current.getDuration()
            current.getCurrentPosition()
        }

        // Stops the ticker before touching the player so it cannot repost progress.
        this.handler.removeCallbacks(this.progressTicker)
        val playing: MediaPlayer? = this.player
        // Pauses only before the pause point; playback already past it keeps running to the end.
        if (playing != null && playing.getCurrentPosition() < this.pauseAtMs && playing.isPlaying()) {
            playing.pause()
        }

        this.active = false
        this.position = 0L
    }

    /** Stops the ticker and frees the prepared clip; the player cannot play again. */
    public fun release() {
        this.handler.removeCallbacks(this.progressTicker)
        this.player?.release()
        this.player = null
    }

    /**
     * Schedules the clip so that it ends when the rest ends, timeLeftMs from now. With less time
     * left than the clip lasts, playback starts at once, part way into the clip. Ignored until the
     * clip is prepared.
     */
    public fun playAtTime(timeLeftMs: Long) {
        val current: MediaPlayer = this.player ?: return
        if (this.pauseAtMs == 0) return
        val duration = current.getDuration().toLong()
        this.handler.removeCallbacks(this.progressTicker)
        this.active = true
        this.position = maxOf(0L, duration - timeLeftMs)
        this.handler.postDelayed(this.progressTicker, maxOf(0L, timeLeftMs - duration))
    }
}
