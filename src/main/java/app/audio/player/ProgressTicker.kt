package app.audio.player

/**
 * Starts the scheduled clip at the position the owner set, unless playback was stopped meanwhile.
 */
internal class ProgressTicker(
    private val owner: SoundPlayer,
) : Runnable {
    override fun run() {
        if (!owner.active) return
        val player = owner.player ?: return
        player.seekTo(owner.position.toInt())
        player.start()
    }
}
