package threading.executors

import app.client.InternalLogger
import backpressure.BackPressureStrategy
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Single-thread [ScheduledThreadPoolExecutor] that logs rejected tasks and the failures of the tasks it runs.
 * @param executorContext: name used for the threads of this executor.
 * @param logger: internal logger where information about failure will be stored.
 * @param backPressureStrategy: strategy notified of rejected tasks.
 */
internal class LoggingScheduledThreadPoolExecutor(
    executorContext: String,
    private val logger: InternalLogger,
    backPressureStrategy: BackPressureStrategy
) : ScheduledThreadPoolExecutor(
    1,
    NamedThreadFactory(executorContext),
    LoggingRejectedExecutionHandler(
        logger,
        executorContext,
        backPressureStrategy
    )
) {
    /**
     * Scheduled tasks run inside futures that keep their exception, so throwable is usually null
     * here. The failure is then read from the future.
     */
    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        TaskExecutionLogger.logTaskFailure(runnable, throwable, logger)
    }
}
