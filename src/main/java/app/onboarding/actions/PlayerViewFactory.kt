/*
 * Builds a g_2 bound to the stored player, with the controller off and resize mode 3.
 */
package app.onboarding.actions

import android.content.Context
import com.google.android.exoplayer2.ui.g_2
import d8.n_2

class PlayerViewFactory(
    val context: Context,
    val player: n_2
) : Function1<Context, g_2> {
    override fun invoke(context: Context): g_2 {
        // Uses the stored context, not the one passed to invoke.
        return g_2(this.context).apply {
            setUseController(false)
            setPlayer(this@PlayerViewFactory.player)
            setResizeMode(3)
        }
    }
}
