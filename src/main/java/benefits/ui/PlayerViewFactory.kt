/*
 * Creates the player view with the given player attached and its built-in playback controller
 * turned off.
 */
package benefits.ui

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.d_2

private class PlayerViewFactory(
    private val player: Player,
) : (Context) -> d_2 {
    override fun invoke(context: Context): d_2 {
        return d_2(context).apply {
            setPlayer(player)
            useController = false
            j?.b()
        }
    }
}
