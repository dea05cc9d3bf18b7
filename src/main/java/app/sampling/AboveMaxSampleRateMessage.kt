/*
 * Builds the warning text, only when invoked, for a sample rate above 100 being clamped.
 */
package app.sampling

internal class AboveMaxSampleRateMessage(private val sampleRate: Float) : () -> String {
    override fun invoke(): String {
        return "Sample rate value provided $sampleRate is above 100, " +
                "setting it to 100."
    }
}
