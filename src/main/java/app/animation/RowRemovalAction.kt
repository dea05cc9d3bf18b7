package app.animation

import android.view.View

/**
 * Runs when a removed row's fade-out ends. [kind] 3 takes the row out of the layout (GONE) and
 * restores its opacity, so the row shows again when it is reused.
 */
class RowRemovalAction(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                view.visibility = View.GONE
                view.alpha = 1F
            }
            else -> throw IllegalArgumentException("Unknown action $kind")
        }
    }
}
