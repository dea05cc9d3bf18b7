package threading.executors

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Non-daemon thread factory which gives numbered names to the threads it creates.
 *
 * @param newThreadContext name inserted in the names of the created threads.
 */
internal class NamedThreadFactory(private val newThreadContext: String) : ThreadFactory {
    /**
     * Starts at 1, so the first thread ends in "-thread-1". It is atomic so threads created
     * concurrently never share a number.
     */
    private val threadCounter = AtomicInteger(1)

    override fun newThread(runnable: Runnable?): Thread {
        val threadName = "datadog-$newThreadContext-thread-${threadCounter.getAndIncrement()}"
        val thread = Thread(runnable, threadName)
        thread.priority = Thread.NORM_PRIORITY
        // Non-daemon, so a live worker keeps the JVM from exiting.
        thread.isDaemon = false
        return thread
    }
}
