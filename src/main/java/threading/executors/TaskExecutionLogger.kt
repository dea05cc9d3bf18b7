package threading.executors

import app.client.InternalLogger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * [TaskExecutionLogger] logs the failures of the tasks run by the executors.
 */
internal object TaskExecutionLogger {
    /**
     * Logs the exception thrown during a task execution, if any.
     * When [throwable] is null and the task is a completed [Future], the failure is read from the
     * future: its cancellation or the cause of its execution exception.
     */
    @Suppress("TooGenericExceptionCaught")
    internal fun logTaskFailure(runnable: Runnable?, throwable: Throwable?, logger: InternalLogger) {
        // This is the exception thrown directly by the task, or null when it finished normally or
        // its failure is held in a Future.
        var error = throwable
        // The isDone check keeps get() from blocking. A periodic task that is still scheduled is
        // not done, so it is skipped.
        if (error == null && runnable is Future<*> && runnable.isDone) {
            try {
                // Returns at once because the future is done. A successful result is discarded.
                runnable.get()
            } catch (e: CancellationException) {
                error = e
            } catch (e: ExecutionException) {
                // Logs the task's own exception rather than its wrapper.
                error = e.cause
            } catch (e: InterruptedException) {
                // get() cleared the interrupt, so it is restored for code further up the thread.
                try {
                    // Set the interrupted status
                    Thread.currentThread().interrupt()
                } catch (securityException: SecurityException) {
                    logger.log(
                        InternalLogger.LogLevel.ERROR,
                        InternalLogger.LogTarget.MAINTAINER,
                        InterruptedStateMessage,
                        securityException
                    )
                }
            }
        }
        // Nothing is logged for a task that succeeded or was skipped.
        error?.let {
            logger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.USER, InternalLogger.LogTarget.TELEMETRY),
                UncaughtExceptionMessage,
                error
            )
        }
    }

    /**
     * Returns corresponding message [String] if the Thread fails to set its own interrupted status.
     */
    internal object InterruptedStateMessage : () -> String {
        override fun invoke() = "Thread was unable to set its own interrupted state"
    }

    /**
     * Returns the message [String] logged for an exception thrown during the task execution.
     */
    private object UncaughtExceptionMessage : () -> String {
        override fun invoke() = "Uncaught exception during the task execution"
    }
}
