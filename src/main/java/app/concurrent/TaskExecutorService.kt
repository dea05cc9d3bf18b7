package app.concurrent

import java.util.concurrent.ExecutorService

/**
 * Marker interface extending [ExecutorService].
 */
internal interface TaskExecutorService: ExecutorService {
  interface ExecutorTag;
}
