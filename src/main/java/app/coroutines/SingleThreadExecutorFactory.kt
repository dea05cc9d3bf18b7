package app.coroutines

import app.scoping.DravaLioDetails
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Stateless factory for coroutine dispatchers based on a single thread.
 */
internal object SingleThreadExecutorFactory : DravaLioDetails {
  fun createDispatcher(): CoroutineDispatcher =
    Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
