/*
 * Declares a logger that takes a level, one or more targets, a message lambda, an optional cause
 * and extra properties. The single-target log wraps its target in a list and forwards to the list
 * form, which implementations supply. The companion's UNBOUND implementation writes to logcat. The
 * companion's category log prefixes each message with its category and routes it through UNBOUND.
 */
package app.client

import android.util.Log

/**
 * Logger for the app's own internal events; messages are built only when logged.
 */
interface InternalLogger {

    enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

    enum class LogTarget { USER, MAINTAINER, TELEMETRY }

    enum class Category { Sampling }

    fun log(
        logLevel: LogLevel,
        logTarget: LogTarget,
        message: () -> String,
        cause: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null
    ) = log(logLevel, listOf(logTarget), message, cause, onlyOnce, additionalProperties)

    fun log(
        logLevel: LogLevel,
        logTargets: List<LogTarget>,
        message: () -> String,
        cause: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null
    )

    companion object Default {
        /** Logger not bound to any feature; writes to logcat. */
        val UNBOUND: InternalLogger = object : InternalLogger {
            override fun log(
                logLevel: LogLevel,
                logTargets: List<LogTarget>,
                message: () -> String,
                cause: Throwable?,
                onlyOnce: Boolean,
                additionalProperties: Map<String, Any?>?
            ) {
                // Each LogLevel maps to the matching android.util.Log priority; the when covers
                // the enum exhaustively, so a new level must get a branch here.
                val priority = when (logLevel) {
                    LogLevel.VERBOSE -> Log.VERBOSE
                    LogLevel.DEBUG -> Log.DEBUG
                    LogLevel.INFO -> Log.INFO
                    LogLevel.WARN -> Log.WARN
                    LogLevel.ERROR -> Log.ERROR
                }
                // UNBOUND ignores targets, onlyOnce and additionalProperties. A cause's stack
                // trace is appended after a newline; with no cause, nothing is appended.
                Log.println(priority, "InternalLogger", message() + (cause?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
            }
        }

        fun log(category: Category, logLevel: LogLevel, logTarget: LogTarget, message: () -> String) {
            UNBOUND.log(logLevel, logTarget, { "[$category] " + message() })
        }
    }
}
