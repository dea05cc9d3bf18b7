package concurrency

import app.concurrent.TaskExecutorService

/** An executor that logs the failures of the tasks it runs. */
internal typealias LoggingExecutor = TaskExecutorService
