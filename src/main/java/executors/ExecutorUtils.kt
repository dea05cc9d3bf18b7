/*
 * Schedules delayed work without letting a rejected submission, such as one made to a shut-down
 * executor, escape as an exception.
 */
package executors

import app.client.InternalLogger
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object ExecutorUtils {
    /** Schedules the runnable; a rejected task is logged and null is returned. */
    fun scheduleSafe(
        executor: ScheduledExecutorService,
        operationName: String,
        delay: Long,
        unit: TimeUnit,
        internalLogger: InternalLogger,
        runnable: Runnable
    ): ScheduledFuture<*>? {
        return try {
            executor.schedule(runnable, delay, unit)
        } catch (e: RejectedExecutionException) {
            // The failure goes to both maintainer logs and telemetry, naming the operation.
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.MAINTAINER, InternalLogger.LogTarget.TELEMETRY),
                { "Unable to schedule $operationName task on the executor" },
                e
            )
            // A null result means nothing was scheduled, so there is no future to cancel.
            null
        }
    }
}
