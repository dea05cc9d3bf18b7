package app.train2

import androidx.fragment.app.x_2

interface PlaybackController {
    fun isRunning(): Boolean
    fun reset()
    fun bind(session: x_2)
    fun scaleValue(value: Double): Double
    fun unbind(session: x_2)
}
