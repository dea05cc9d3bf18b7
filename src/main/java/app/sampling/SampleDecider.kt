/*
 * Makes a fresh sampling decision on every call, treating the rate as a percentage. A rate outside
 * 0 to 100 is logged as a user warning and clamped first. For other rates, a rate of 25 samples a
 * draw of 0.2 (0.2 * 100 = 20 <= 25) but not 0.3 (30).
 */
package app.sampling

import app.client.InternalLogger

internal class SampleDecider(sampleRate: Float) : ExplanationView {
    private val sampleRateProvider: () -> Float = { sampleRate }
    /**
     * The SecureRandom is created only on the first real draw, so rates that clamp to 0 or 100
     * never create one.
     */
    private val random = lazy(SecureRandomProvider.DEFAULT)

    override fun shouldSample(): Boolean {
        var effectiveSampleRate = sampleRateProvider.invoke()

        // Clamping changes only this local copy, so the warning repeats on every call; for
        // example, 150 warns and then always samples.
        when {
            effectiveSampleRate < 0f -> {
                InternalLogger.log(
                    InternalLogger.Category.Sampling,
                    InternalLogger.LogLevel.WARN,
                    InternalLogger.LogTarget.USER,
                    BelowMinSampleRateMessage(effectiveSampleRate)
                )
                effectiveSampleRate = 0f
            }
            effectiveSampleRate > 100f -> {
                InternalLogger.log(
                    InternalLogger.Category.Sampling,
                    InternalLogger.LogLevel.WARN,
                    InternalLogger.LogTarget.USER,
                    AboveMaxSampleRateMessage(effectiveSampleRate)
                )
                effectiveSampleRate = 100f
            }
        }
        // 0 and 100 always produce the same result, so no random draw is needed for them
        return when (effectiveSampleRate) {
            0f -> false
            100f -> true
            else -> random.value.nextFloat() * 100 <=
                    effectiveSampleRate
        }
    }
}
