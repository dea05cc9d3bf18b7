/*
 * Holds an entry's optional weight, reps and time and formats them for display; a null value
 * formats as an empty string.
 */
package tracking2

import app.workout.session2.NumberFormatter
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

data class InputData(
    val weight: Double? = null,
    val reps: Int? = null,
    val time: Long? = null
) {
    val numberFormatter = NumberFormatter()
    val decimalIndex = 5
    val shortWidth = 6
    val fullWidth = 7


    fun formatDuration(): String {
        return time?.let {
            // Time is in seconds, so 3725 gives 01:02:05.
            val hours = it / 3600
            val minutes = (it % 3600) / 60
            val seconds = it % 60
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } ?: ""
    }

    fun formatWeight(): String {
        return weight?.let { weightValue ->
            val score = BigDecimal(weightValue.toString().trim())
                .setScale(2, RoundingMode.HALF_UP)
                .run {
                    // Zero is rebuilt with scale 0 so it prints as 0, not 0.00. Other values drop
                    // trailing zeros, so 12.50 prints 12.5.
                    if (signum() == 0) BigDecimal(BigInteger.ZERO, 0) else stripTrailingZeros()
                }
            val scoreString = score.toPlainString()
            val withDecimal = scoreString.contains('.')
                    && scoreString.indexOf('.') == decimalIndex

            // One more character is allowed when the separator follows five digits
            val numberWidth = if (withDecimal) fullWidth else shortWidth

            // 12345.678 rounds to 12345.68; the separator sits at index 5, so 7 characters are
            // kept, giving 12345.6.
            scoreString.take(numberWidth)
        } ?: ""
    }

}
