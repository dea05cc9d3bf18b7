package app.logging3

import G6.g_2
import G6.h_2
import G6.i_2
import S5.e_2

import kotlin.jvm.functions.Function0

/**
 * Kept as a Function0 so DatadogLogger can pass it to lazy(), which runs invoke once, on first
 * read of logger.value.
 */
class LoggerProvider : Function0<C6.a_2> {
    override fun invoke(): C6.a_2 {
        val contextProvider = A6.c_2<J6.a_2>()
        val defaultLoggerConfig = C6.b_2(contextProvider)

        // Registers the logs feature on the default SDK core
        val sdkCoreImpl = P5.a_2.a(null) as e_2
        // Registered before the "logs" lookup below; when no such feature is found, logsFeature
        // stays null and the let block is skipped.
        sdkCoreImpl.q(D6.a_2(sdkCoreImpl, null, contextProvider))

        val builder = C6.a_2.a_3()

        val enableDatadogLogger = true
        val enableInternalLogger = true
        val enableVerboseDatadogLogger = true
        val enableVerboseInternalLogger = true

        builder.e = enableDatadogLogger
        builder.c = "[Datadog] "
        builder.d = enableInternalLogger
        builder.f = enableVerboseDatadogLogger
        builder.g = enableVerboseInternalLogger
        builder.b = "training.app.android"

        return builder.a_6.run {
            val logsFeature = h("logs")?.let { it.b() as D6.a_2 }

            // Picks the handlers from the sample rate and the logcat flag
            val features: g_2 = if (builder.h > 0.0f && builder.d) {
                G6.a_2(
                    arrayOf<g_2>(
                        builder.a(this, logsFeature),
                        h_2(builder.b ?: g() ?: "unknown")
                    )
                )
            } else if (builder.h > 0.0f) {
                builder.a(this, logsFeature)
            } else if (builder.d) {
                h_2(builder.b ?: g() ?: "unknown")
            } else {
                i_2()
            }

            C6.a_2(features)
        }
    }
}
