/*
 * Builds the warning text, only when invoked, for a sample rate below 0 being clamped.
 */
package app.sampling

internal class BelowMinSampleRateMessage(private val sampleRate: Float) : () -> String {
    override fun invoke(): String {
        return "Sample rate value provided $sampleRate is below 0, " +
                "setting it to 0."
    }
}
