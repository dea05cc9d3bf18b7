package threading.executors

import app.client.InternalLogger
import backpressure.BackPressureStrategy
import java.util.concurrent.LinkedBlockingQueue

/**
 * Task queue of the logging executors: an item it can't take is logged and handed to the
 * back-pressure strategy.
 */
internal class BackPressuredBlockingQueue(
    private val logger: InternalLogger,
    private val executorContext: String,
    private val backPressureStrategy: BackPressureStrategy
) : LinkedBlockingQueue<Runnable>() {

    override fun offer(e: Runnable): Boolean {
        val accepted = super.offer(e)
        if (!accepted) {
            logger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.MAINTAINER, InternalLogger.LogTarget.TELEMETRY),
                DroppedItemMessage(e),
                null,
                false,
                mapOf("executor.context" to executorContext)
            )
            backPressureStrategy.onRejected(e)
        }
        return accepted
    }
}
