package app.ui.widgets

import kotlin.math.abs

// Rounds the value to the nearest multiple of step.
internal class SnapToStepFunction(private val step: Float) : (Float) -> Float {
    override fun invoke(value: Float): Float {
        val remainder = value % step

        // With step 5, 13 has remainder 3, nearest 5, so 5 + 10 = 15.
        return listOf(-step, 0f, step)
                .minByOrNull { abs(it - remainder) }!! + step * (value / step).toInt()
    }
}
