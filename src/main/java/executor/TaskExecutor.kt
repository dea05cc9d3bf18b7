package executor

import java.util.concurrent.ExecutorService

/** The executor that runs a feature's background tasks. */
typealias TaskExecutor = ExecutorService
