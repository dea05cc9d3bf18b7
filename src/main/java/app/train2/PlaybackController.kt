/*
 * Contract for a controller that is bound to and unbound from a FragmentActivity, reports whether
 * it is running, resets, and scales Double values.
 */
package app.train2

import androidx.fragment.app.FragmentActivity

interface PlaybackController {
    fun isRunning(): Boolean
    fun reset()
    fun bind(session: FragmentActivity)
    fun scaleValue(value: Double): Double
    fun unbind(session: FragmentActivity)
}
