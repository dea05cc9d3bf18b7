package app.logging3

import android.content.Context
import android.util.Log

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumErrorSource
import com.gartedor.fitness.common.api.AppConfiguration

/**
 * The core and RUM are set up in init, before any logger.value read. LoggerProvider enables logs
 * on the default core, which does nothing unless a core is already registered.
 */
class DatadogLogger(context: Context) : Logger2 {
    val logger: Lazy<Logger> = lazy(LoggerProvider())

    init {
        // Only ordinals 0 and 1 are mapped; a new environment throws here until it gets a branch.
        val environment = when (AppConfiguration.environment.ordinal) {
            0 -> "staging"
            1 -> "production"
            else -> throw NoWhenBranchMatchedException()
        }

        val configuration = Configuration.Builder(
            "YOUR_DATADOG_CLIENT_TOKEN",
            environment,
            "production",
            "training.app.android"
        ).useSite(DatadogSite.EU1).setCrashReportsEnabled(true).build()

        // Creates and registers the default SDK core unless one already exists; a later
        // DatadogLogger only logs a warning and keeps the first core. Tracking consent is granted.
        Datadog.initialize(context, configuration, TrackingConsent.GRANTED)

        val rumConfiguration = RumConfiguration.Builder("YOUR_RUM_APPLICATION_ID")
            .setSessionSampleRate(10.0f)
            .setTelemetrySampleRate(0.0f)
            .build()
        // Logs an error and skips RUM setup when there is no core or the application id is blank.
        Rum.enable(rumConfiguration)
    }

    override fun setUserId(garteDorId: String) {
        val log = logger.value
        log.addAttribute("usr.id", garteDorId)
    }

    override fun logInfo(event: String, attributes: Map<String, Any?>) {
        logger.value.log(Log.INFO, event, null, attributes)
    }

    /**
     * The same exception goes both to the logger and to the default core's RUM monitor.
     */
    override fun logException(event: String, cause: Throwable?, attributes: Map<String, Any?>) {
        val log = logger.value
        log.log(Log.ERROR, event, cause, attributes)
        GlobalRumMonitor.get().addError(event, RumErrorSource.LOGGER, cause, attributes)
    }

    override fun logErrorMessage(event: String, error: String, attributes: Map<String, Any?>) {
        val log = logger.value
        // Event "Checkout" with error "timeout" gives "Checkout: timeout"; RUM gets the same text.
        val format = "$event: $error"
        log.log(Log.ERROR, format, null, attributes)
        GlobalRumMonitor.get().addError("$event: $error", RumErrorSource.LOGGER, null, attributes)
    }
}
