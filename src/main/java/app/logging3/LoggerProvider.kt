/*
 * Builds a Logger when invoked, enabling the logs feature first, so it can feed a lazy property;
 * each call repeats Logs.enable and builds a new Logger.
 */
package app.logging3

import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration


class LoggerProvider : Function0<Logger> {
    override fun invoke(): Logger {
        // Registers the logs feature on the default SDK core
        Logs.enable(LogsConfiguration.Builder().build())

        // Being true, this sends each log to Logcat as well.
        val enableDatadogLogger = true

        return Logger.Builder()
            .setName("Datadog")
            .setLogcatLogsEnabled(enableDatadogLogger)
            .setService("training.app.android")
            .build()
    }
}
