package app.audio.player

import android.media.MediaPlayer

/**
 * Resets the owner once the clip has played to its end, so the next rest starts it afresh.
 */
internal class CommunityWorkoutDetails(
    private val owner: SoundPlayer,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        owner.active = false
        owner.position = 0L
        player.seekTo(0)
    }
}
