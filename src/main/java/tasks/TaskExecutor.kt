package tasks

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs tasks off the main thread, each on a pooled background thread.
 */
class TaskExecutor(private val executor: ExecutorService = Executors.newCachedThreadPool()) : Executor {
    override fun execute(task: Runnable) {
        executor.execute(task)
    }
}
