package threading.executors

import app.client.InternalLogger
import backpressure.BackPressureStrategy
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * Rejection handler that logs each rejected [Runnable] as an error for maintainers and
 * telemetry, then hands it to the back-pressure strategy.
 *
 * @param logger internal logger.
 * @param executorContext name of the executor, added to the log attributes.
 * @param backPressureStrategy strategy notified of the rejected runnables.
 */
internal class LoggingRejectedExecutionHandler(
    private val logger: InternalLogger,
    private val executorContext: String,
    private val backPressureStrategy: BackPressureStrategy
) : RejectedExecutionHandler {
    /**
     * Called by the executor on the submitting thread when a task is refused, such as after
     * shutdown.
     */
    override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor?) {
        // A null runnable is ignored: nothing is logged and the strategy is not called.
        runnable?.let {
            logger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.MAINTAINER, InternalLogger.LogTarget.TELEMETRY),
                DroppedScheduledItemMessage(it),
                null,
                false,
                mapOf("executor.context" to executorContext)
            )
            // The strategy is notified only after the error has been logged, with the same
            // runnable.
            backPressureStrategy.onRejected(it)
        }
    }
}
