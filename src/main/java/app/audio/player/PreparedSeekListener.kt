/*
 * Once the clip is prepared, sets the owner's pause point to leadMs before the clip ends.
 */
package app.audio.player

import android.media.MediaPlayer

internal class PreparedSeekListener(
    private val owner: SoundPlayer,
    private val leadMs: Int,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        owner.pauseAtMs = player.getDuration() - leadMs
    }
}
