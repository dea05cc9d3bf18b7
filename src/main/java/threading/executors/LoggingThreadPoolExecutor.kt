package threading.executors

import app.client.InternalLogger
import backpressure.BackPressureStrategy
import concurrency.LoggingExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Single-thread [ThreadPoolExecutor] that logs the failures of the tasks it runs.
 *
 * @param logger internal logger where information about failure will be stored.
 * @param executorContext the name used for the queue and the threads of this executor.
 * @param backpressureStrategy strategy applied by the [BackPressuredBlockingQueue].
 */
internal class LoggingThreadPoolExecutor(
    private val logger: InternalLogger,
    executorContext: String,
    backpressureStrategy: BackPressureStrategy
) : ThreadPoolExecutor(
    1,
    1,
    KEEP_ALIVE_TIME_IN_MS,
    TimeUnit.MILLISECONDS,
    BackPressuredBlockingQueue(logger, executorContext, backpressureStrategy),
    NamedThreadFactory(executorContext)
), LoggingExecutor {
    /**
     * Runs on the worker thread after every task, including failed ones. Submitted futures hold
     * their exception instead of throwing it, so TaskExecutionLogger also reads the failure from
     * the future.
     */
    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        TaskExecutionLogger.logTaskFailure(runnable, throwable, logger)
    }

    /**
     * Companion object of [LoggingThreadPoolExecutor]
     */
    companion object {
        /**
         * This is 5 000 ms. With core and maximum size both 1, it only ends the worker if core
         * thread time-out is enabled.
         */
        private val KEEP_ALIVE_TIME_IN_MS = TimeUnit.SECONDS.toMillis(5)
    }
}
